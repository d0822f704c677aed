/*
 * Builds and wires several modal dialogs on top of CommomDialog: a channel dialog whose rows open
 * a nested policy-activity picker, a bottom sheet listing reward and deduction items, and a
 * confirm dialog with a toggleable check mark. Each public show method builds a dialog, stores it
 * in one of the two lateinit fields, shows it and turns off closing on outside touch, while a view
 * listener binds the inflated layout. Button handlers report results through the small fun
 * interfaces, then dismiss whatever dialog the matching field holds at that moment. The picker,
 * reward sheet and confirm dialog all share mEditDialog, so opening one replaces the reference
 * held for the one before.
 */
package agent.policy.util

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BlockAdapter
import app.dialog.setupBlockAdapter
import app.dialog.dpToPx
import app.dialog.setNewDataList
import app.dialog.setTextDrawable
import app.util.CommonUtils
import agent.home.adapter.RewardAssessAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyActivityVo
import cn.albeza.agent_home.bean.ChangeTerminalPolicyActivityListInfo.Data.Channel
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.Cash
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import cn.albeza.lib_core.view.dialog.CommomDialog
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger

object DialogUtils {
    /**
     * Assigned only by showChannelDialog; the channel submit and cancel handlers dismiss through
     * it, so it must be set before either can run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUpdateDefaultPolicyActivityDialog: CommomDialog
    /**
     * Shared by the picker, the reward/deduct sheet and the confirm dialog; every show call
     * overwrites it, so each dismiss handler closes the dialog assigned most recently.
     */
    lateinit var mEditDialog: CommomDialog


    /**
     * 展示通道更新弹窗
     */
    fun showChannelDialog(context: Context, showNum: Boolean, num: Int, sno: String, channelList: List<Channel>, listener: ItemListener<List<Channel>>, cancelListener: TagCallback?) {
        // Binding is deferred to setViewListener, so the closure captures every argument and
        // applies them once the layout view exists.
        mUpdateDefaultPolicyActivityDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_policy_activity)
            .setViewListener { view: View ->
                bindChannelDialog(showNum, num, sno, channelList, context, listener, cancelListener, view)
            }
        // With outside touches ignored, the user leaves through submit or cancel, and both of
        // those dismiss through this field.
        mUpdateDefaultPolicyActivityDialog.show()
        mUpdateDefaultPolicyActivityDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Fills the channel dialog: the header shows either a count or a serial number, and each row
     * shows a channel's current policy and the activity marked default with defaultStatus "1".
     * Tapping that name opens the picker, and a confirmed pick is written straight into the
     * channel's own policyActivityList, so submit later hands back the caller's list with those
     * changes applied.
     */
    private fun bindChannelDialog(showNum: Boolean, num: Int, sno: String, channelList: List<Channel>, context: Context, listener: ItemListener<List<Channel>>, cancelListener: TagCallback?, view: View) {
        // Declared lateinit so the row callbacks can refer to the adapter produced by the
        // expression they belong to; they only read it on a click, after assignment.
        lateinit var mCommonBaseAdapter: BlockAdapter<Channel>
        val llSelectNumRoot = view.findViewById<LinearLayout>(R.id.llSelectNumRoot)
        val llSelectSnRoot = view.findViewById<LinearLayout>(R.id.llSelectSnRoot)

        val tvSelectNum = view.findViewById<TextView>(R.id.tvSelectNum)
        val tvSelectSn = view.findViewById<TextView>(R.id.tvSelectSn)
        // Example: showNum true with num 3 shows the count row reading "3" and hides the serial
        // row; showNum false shows sno instead.
        if (showNum) {
            llSelectNumRoot.visibility = View.VISIBLE
            llSelectSnRoot.visibility = View.GONE
            tvSelectNum.text = num.toString()
        } else {
            llSelectNumRoot.visibility = View.GONE
            llSelectSnRoot.visibility = View.VISIBLE
            tvSelectSn.text = sno
        }
        val submitView = view.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        val cancelView = view.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
        val rvRecord = view.findViewById<RecyclerView>(R.id.rvRecord)
        // For an empty list no adapter is attached, yet submit still hands back the empty list.
        if (CollectionUtils.isNotEmpty(channelList)) {
            mCommonBaseAdapter = rvRecord.setupBlockAdapter<Channel>(R.layout.agent_home_item_dialog_default_policy_activity) { holder: BaseViewHolder, item: Channel ->
                val tvChannelName = holder.getView<TextView>(R.id.tvChannelName)
                val tvCurrentPolicyName = holder.getView<TextView>(R.id.tvCurrentPolicyName)
                val tvNewPolicy = holder.getView<TextView>(R.id.tvNewPolicy)
                tvChannelName.text = item.channelName
                tvCurrentPolicyName.text = item.policyName
                // Only the first entry whose defaultStatus is "1" is shown; with none, the field
                // is blanked so a recycled row keeps no stale name.
                val firstOrNull = item.policyActivityList.firstOrNull { it.defaultStatus == "1" }
                if (firstOrNull != null) {
                    tvNewPolicy.text = firstOrNull.productPolicyActivityName
                } else {
                    tvNewPolicy.text = ""
                }
                // The picker receives this same list but edits a deep copy of it, so nothing here
                // changes until the picker's submit reports a choice.
                tvNewPolicy.setOnClickListener {
                    showPolicyActivityDialog(context, item.policyActivityList, object : ItemListener<AgentPolicyActivityVo> {
                        override fun onItemResult(tag: String, bean: AgentPolicyActivityVo) {
                            // The choice is matched by policyActivityNo, not by identity, because
                            // the picker returns an item from its copy. Example: A(no 1, "1") and
                            // B(no 2, "0"); picking B sets A to "0" and B to "1".
                            item.policyActivityList.forEach { vo ->
                                bean?.let { vo.defaultStatus = if (vo.policyActivityNo == it.policyActivityNo) "1" else "0" }
                            }
                            // Redraws every channel row so the newly chosen name replaces the old
                            // one.
                            mCommonBaseAdapter.notifyDataSetChanged()
                        }

                    }, object : TagCallback {
                        // Cancelling the picker does nothing here, leaving the row's defaults as
                        // they were.
                        override fun onTagResult(tag: String) {
                        }

                    })
                }
            }.setNewDataList(channelList)
        }
        // Safe calls mean a layout without these ids simply gets no button handler.
        submitView?.setOnClickListener {
            onChannelSubmit(listener, channelList, it)
        }
        cancelView?.setOnClickListener {
            onChannelCancel(cancelListener, it)
        }
    }

    /**
     * Reports the same list instance passed to showChannelDialog, carrying any picks applied in
     * place, with an empty tag.
     */
    private fun onChannelSubmit(listener: ItemListener<List<Channel>>, channelList: List<Channel>, view: View?) {
        listener.onItemResult("", channelList)
        mUpdateDefaultPolicyActivityDialog.dismiss()
    }

    /**
     * Cancelling does not undo defaults already changed through the picker, since those were
     * written into the caller's channel objects.
     */
    private fun onChannelCancel(cancelListener: TagCallback?, view: View?) {
        cancelListener?.onTagResult("")
        mUpdateDefaultPolicyActivityDialog.dismiss()
    }

    /**
     * Opens the single-choice picker; its handlers dismiss through mEditDialog, which this call
     * overwrites.
     */
    fun showPolicyActivityDialog(context: Context, policyActivityList: List<AgentPolicyActivityVo>, listener: ItemListener<AgentPolicyActivityVo>, cancelListener: TagCallback?) {
        mEditDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_policy_activity_layout)
            .setViewListener { view: View ->
                bindPolicyActivityDialog(policyActivityList, listener, cancelListener, view)
            }
        mEditDialog.show()
        mEditDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Binds the picker: rows show the acquirer and activity names with a checkbox reflecting
     * defaultStatus, edits go to a private copy, and submit reports the copy's first entry marked
     * "1".
     */
    private fun bindPolicyActivityDialog(policyActivityList: List<AgentPolicyActivityVo>, listener: ItemListener<AgentPolicyActivityVo>, cancelListener: TagCallback?, view: View) {
        lateinit var mCommonBaseAdapter: BlockAdapter<AgentPolicyActivityVo>
        val submitView = view?.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        val cancelView = view?.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
        val rvRecord = view.findViewById<RecyclerView>(R.id.rvIrrigationDitch)
        // Deep copy through a TypeToken for the element type, so checkbox edits stay out of the
        // caller's list if the picker is cancelled.
        val newPolicyActivityList: List<AgentPolicyActivityVo> = CloneUtils.deepClone(policyActivityList, object : TypeToken<List<AgentPolicyActivityVo?>?>() {}.type)
        if (CollectionUtils.isNotEmpty(newPolicyActivityList)) {
            mCommonBaseAdapter = rvRecord.setupBlockAdapter<AgentPolicyActivityVo>(R.layout.agent_home_item_dialog_policyactivity) { holder: BaseViewHolder, item: AgentPolicyActivityVo ->
                val cbPolicyCheck = holder.getView<CheckBox>(R.id.cbPolicyCheck)
                val txtAcqName = holder.getView<TextView>(R.id.txtAcqName)
                val txtProductPolicyActivityName = holder.getView<TextView>(R.id.txtProductPolicyActivityName)
                txtAcqName.text = item.acqName
                txtProductPolicyActivityName.text = item.productPolicyActivityName
                // The old listener is removed before isChecked is set, so rebinding a recycled row
                // does not fire it and rewrite another item's state.
                cbPolicyCheck.setOnCheckedChangeListener(null)
                cbPolicyCheck.isChecked = item.defaultStatus == "1"

                // Any change, unchecking included, makes this row the default. Example: unchecking
                // the checked row leaves its status at "1", so after the redraw it appears checked
                // again, and one row stays chosen once any row has been picked.
                cbPolicyCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (item.defaultStatus != "1") {
                        item.defaultStatus = "1"
                    }
                    // Every other row is cleared by comparing policyActivityNo, so rows sharing a
                    // number with this one keep their "1".
                    mCommonBaseAdapter.data.forEach { vo ->
                        if (vo.policyActivityNo != item.policyActivityNo) {
                            vo.defaultStatus = "0"
                        }
                    }
                    // The full redraw is what makes the other checkboxes show as cleared.
                    mCommonBaseAdapter.notifyDataSetChanged()
                }
            }.setNewDataList(newPolicyActivityList)

        }
        submitView?.setOnClickListener {
            onPolicyActivitySubmit(newPolicyActivityList, listener, it)
        }
        cancelView?.setOnClickListener {
            onPolicyActivityCancel(cancelListener, it)
        }
    }

    /**
     * If no row is marked "1", the listener is not called at all, but the dialog still closes.
     */
    private fun onPolicyActivitySubmit(newPolicyActivityList: List<AgentPolicyActivityVo>, listener: ItemListener<AgentPolicyActivityVo>, view: View?) {
        val firstOrNull = newPolicyActivityList!!.firstOrNull { it.defaultStatus == "1" }
        if (firstOrNull != null) {
            listener.onItemResult("", firstOrNull)
        }
        mEditDialog.dismiss()
    }


    /**
     * A null cancel listener is allowed; the dialog closes either way.
     */
    private fun onPolicyActivityCancel(listener: TagCallback?, view: View?) {
        listener?.onTagResult("")
        mEditDialog.dismiss()
    }


    /**
     * A fun interface, so callers can pass a lambda instead of an anonymous object.
     */
    fun interface ItemListener<T> {
        fun onItemResult(tag: String, bean: T)
    }

    /**
     * 显示达标奖励、不达标扣款弹窗
     */
    fun showRewardDeductDialog(context: Context, data: PolicyTemplateDetailInfo.Data, resultActivityNos: List<String>, action: String, listener: BoolListener, cancelListener: BoolCallback?) {
        // Despite the name, this holds the screen height; 256dp is taken from it. Example: a
        // 2400px screen at density 3 loses 768px, and 1632 goes to setHeightScreen.
        val cardWidth = CommonUtils.getScreenHeight(context)
        val deviceWidth = cardWidth - SizeUtils.dp2px(256f)
        // Full width, pinned to the bottom, with the height from the calculation above.
        mEditDialog = CommomDialog.with(context)
            .setWidthFullScreen(true)
            .setHeightScreen(deviceWidth)
            .setGravity(Gravity.BOTTOM) //弹出位置
            .setLayoutId(R.layout.agent_home_dialog_policy_activity_reward_deduct_layout)
            .setViewListener { view: View ->
                bindRewardDeductDialog(data, action, resultActivityNos, context, listener, view)
            }
        mEditDialog.show()
        mEditDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Both sections are looked up by the same child ids under different parents, because each
     * container holds the same sub-layout. Each section gets its title, a filtered cash list, a
     * configured adapter, and then a visibility decision that may hide it, followed by a height
     * check after layout.
     */
    private fun bindRewardDeductDialog(data: PolicyTemplateDetailInfo.Data, action: String, resultActivityNos: List<String>, context: Context, listener: BoolListener, view: View) {
        val ivewClose = view.findViewById<ImageView>(R.id.ivew_close)
        val layoutRewardList = view.findViewById<LinearLayout>(R.id.layout_rewardList)
        val layoutRewardListItem = layoutRewardList.findViewById<LinearLayout>(R.id.layout_action_assessment_item)
        val txtName = layoutRewardList.findViewById<TextView>(R.id.txt_name)
        val lvRecord = layoutRewardList.findViewById<CommonLinerRecyclerView>(R.id.lv_Record)

        val layoutDeductList = view.findViewById<LinearLayout>(R.id.layout_deductList)
        val layoutDeductListItem = layoutDeductList.findViewById<LinearLayout>(R.id.layout_action_assessment_item)
        val txtDeductName = layoutDeductList.findViewById<TextView>(R.id.txt_name)
        val deductListLvRecord = layoutDeductList.findViewById<CommonLinerRecyclerView>(R.id.lv_Record)

        val layoutNoData = view.findViewById<LinearLayout>(R.id.layout_no_data)
        val tvEmpty = layoutNoData.findViewById<TextView>(R.id.tv_empty)
        ivewClose?.setOnClickListener {
            onRewardCloseClick(listener, it)
        }
        val policyCategory = data.policyCategory

        // A null or empty reward list skips all of this and just hides the section below.
        if (data.rewardList != null && data.rewardList.size > 0) {//达标奖励
            txtName.text = "达标奖励"
            val map = PolicyTemplateHelper.groupRewardIndexesByActivity(data)
            // The call inside the string template runs every time this line runs, because the
            // message is built before it reaches Logger.d.
            Logger.d("mMergeActivityReward=${PolicyTemplateHelper.markActivityRewardViews(data)}")
            // Stays empty unless cashList has entries, the category is not "GROUP" and action is
            // "update" or "detail"; any other action leaves no cash entries.
            var cashList = listOf<Cash>()
            // 根据关联关系，判断是否显示货款奖励
            if (data.cashList != null && data.cashList.size > 0) {
                // 集团活动不显示货款选择
                if (policyCategory != "GROUP") {
                    if (TextUtils.equals(action, "update")) {
                        cashList = PolicyTemplateHelper.filterUiCheckCash(data.cashList)
                    } else if (TextUtils.equals(action, "detail")) {
                        cashList = PolicyTemplateHelper.filterSelectCash(data.cashList)
                    }
                }
            }
            val adapter = RewardAssessAdapter(data.rewardList)
            adapter.checkIndexMap = map
            adapter.cashList = cashList
            // The reward check mode comes from the data, while the deduct section below always
            // uses "0" and gets no index map.
            adapter.checkMode = data.mergeStatusReward.toString()
            adapter.rewardType = "Reward"
            adapter.tradeTypes = resultActivityNos
            lvRecord.adapter = adapter
            // 货款奖励处理
            if (data.cashList != null && data.cashList.size > 0) {
                // 集团活动不显示货款选择
                if (policyCategory != "GROUP") {
                    // This decision runs only when data.cashList has entries and the category is
                    // not "GROUP"; otherwise the section keeps its visibility from inflation.
                    if (PolicyTemplateHelper.isRewardCashLinked(cashList, adapter.data)) {//货款奖励已关联
                        layoutRewardList.visibility = View.VISIBLE
                    } else {
                        PolicyTemplateHelper.linkRewardsToCash(cashList, adapter.data)
                        layoutRewardList?.visibility = View.GONE
                    }
                }
            }
            // 计算RecyclerView的高度
            lvRecord.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // A one-shot check after first layout: a measured height of 0 means nothing
                // rendered, so the section is hidden and the empty state is worked out again.
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so later relayouts cannot hide the section again.
                    view.removeOnLayoutChangeListener(this)
                    val height = lvRecord.height
                    Logger.d("layoutRewardListLvRecord height: $height")
                    if (height == 0) {
                        layoutRewardList.visibility = View.GONE
                        setNoDataView(layoutRewardList, layoutDeductList, layoutNoData, tvEmpty, context)
                    }
                }
            })

        } else {//达标奖励
            // A hidden section counts as absent in setNoDataView.
            layoutRewardList.visibility = View.GONE
        }
        if (data.deductList != null && data.deductList.size > 0) {//不达标扣款
            // Only the deduct section makes its inner item row visible explicitly; the reward
            // section leaves its own row as inflated.
            layoutDeductListItem.visibility = View.VISIBLE
            txtDeductName.text = "不达标扣款"

            // Same cash filtering as the reward section, applied to the same data.cashList.
            var cashList = listOf<Cash>()
            // 根据关联关系，判断是否显示货款奖励
            if (data.cashList != null && data.cashList.size > 0) {
                // 集团活动不显示货款选择
                if (policyCategory != "GROUP") {
                    if (TextUtils.equals(action, "update")) {
                        cashList = PolicyTemplateHelper.filterUiCheckCash(data.cashList)
                    } else if (TextUtils.equals(action, "detail")) {
                        cashList = PolicyTemplateHelper.filterSelectCash(data.cashList)
                    }
                }
            }
            val adapter = RewardAssessAdapter(data.deductList)
            adapter.cashList = cashList
            adapter.checkMode = "0"
            adapter.rewardType = "Deduct"
            adapter.tradeTypes = resultActivityNos
            deductListLvRecord.adapter = adapter
            // 货款奖励处理
            if (data.cashList != null && data.cashList.size > 0) {
                // 集团活动不显示货款选择
                if (policyCategory != "GROUP") {
                    // Same linked check as for rewards: linked keeps the section visible,
                    // otherwise linkRewardsToCash runs and the section is hidden.
                    if (PolicyTemplateHelper.isRewardCashLinked(cashList, adapter.data)) {//货款奖励已关联
                        layoutDeductList.visibility = View.VISIBLE
                    } else {
                        PolicyTemplateHelper.linkRewardsToCash(cashList, adapter.data)
                        layoutDeductList?.visibility = View.GONE
                    }
                }
            }
            // 计算RecyclerView的高度
            deductListLvRecord.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // Same one-shot height check as for rewards, applied to the deduct list.
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    val height = deductListLvRecord.height
                    Logger.d("layoutDeductListLvRecord height: $height")
                    if (height == 0) {
                        layoutDeductList.visibility = View.GONE
                        setNoDataView(layoutRewardList, layoutDeductList, layoutNoData, tvEmpty, context)
                    }
                }
            })
        } else {//不达标扣款
            layoutDeductList.visibility = View.GONE

        }
        // An early empty-state check; the layout listeners repeat it once the lists have measured
        // heights.
        setNoDataView(layoutRewardList, layoutDeductList, layoutNoData, tvEmpty, context)
    }

    /**
     * Closing always reports true to the listener and then dismisses mEditDialog.
     */
    fun onRewardCloseClick(listener: BoolListener, view: View?) {
        listener.onResult(true)
        mEditDialog.dismiss()
    }


    /**
     * Used by both the reward sheet's close button and the confirm dialog's submit.
     */
    fun interface BoolListener {
        fun onResult(bool: Boolean)
    }

    /**
     * 显示不再提醒弹窗
     */
    fun showNoHintDialog(context: Context, title: String, content: String, source: Boolean, listener: BoolListener, cancelListener: BoolCallback? = null) {
        mEditDialog = CommomDialog.with(context)
            .setView(R.layout.agent_home_dialog_no_hint_again_layout)
            .setViewListener { view: View ->
                bindNoHintDialog(title, content, source, listener, cancelListener, view)
            }
        mEditDialog.show()
        mEditDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * The local var check starts at source, each tap on the icon flips it and swaps the drawable,
     * and both buttons report its value at the time of the click.
     */
    private fun bindNoHintDialog(title: String, content: String, source: Boolean, listener: BoolListener, cancelListener: BoolCallback?, view: View) {
        val txtTitle = view?.findViewById<TextView>(R.id.txt_title)
        val txtContent = view?.findViewById<TextView>(R.id.content)
        val ivewCheck = view?.findViewById<ImageView>(R.id.ivew_check)
        val submitView = view?.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)
        val cancleView = view?.findViewById<TextView>(cn.albeza.lib_core.R.id.cancel)
        txtTitle?.text = title
        txtContent?.text = content
        // Example: source false, one tap sets check to true and shows the checked icon; confirming
        // then calls onResult(true).
        var check = source
        if (check) {
            ivewCheck?.setBackgroundResource(cn.albeza.lib_res.R.mipmap.lib_res_round_checked)
        } else {
            ivewCheck?.setBackgroundResource(cn.albeza.lib_res.R.mipmap.lib_res_round_unchecked)
        }
        ivewCheck?.setOnClickListener {
            if (check) {
                check = false
                ivewCheck?.setBackgroundResource(cn.albeza.lib_res.R.mipmap.lib_res_round_unchecked)
            } else {
                check = true
                ivewCheck?.setBackgroundResource(cn.albeza.lib_res.R.mipmap.lib_res_round_checked)
            }
        }
        submitView?.setOnClickListener {
            onNoHintConfirm(listener, check, it)
        }
        cancleView?.setOnClickListener {
            onNoHintCancel(cancelListener, check, it)
        }
    }

    /**
     * Passes the current check state to the confirm listener, then closes mEditDialog.
     */
    private fun onNoHintConfirm(clickListener: BoolListener, ischecked: Boolean, view: View?) {
        clickListener.onResult(ischecked)
        mEditDialog.dismiss()
    }

    /**
     * Cancel also reports the check state, but only if a callback was given; the dialog closes
     * either way.
     */
    private fun onNoHintCancel(cancelListener: BoolCallback?, ischecked: Boolean, view: View?) {
        cancelListener?.onResult(ischecked)
        mEditDialog.dismiss()
    }

    /**
     * Same shape as BoolListener, but a separate type, so the two cannot be passed in place of
     * each other.
     */
    fun interface BoolCallback {
        fun onResult(bool: Boolean)
    }

    /**
     * Used for the channel and picker cancels, which always pass an empty tag.
     */
    fun interface TagCallback {
        fun onTagResult(tag: String)
    }

    /**
     * Shows the empty-state view only when neither section is VISIBLE, and hides it otherwise.
     */
    fun setNoDataView(layoutRewardList: View, layoutDeductList: View, layoutNoData: View, tvEmpty: TextView, context: Context) {
        // Dispatchers.Main queues the check on the main thread instead of running it inline, so
        // the visibilities are read after the current binding pass ends; being on GlobalScope, it
        // still runs if the dialog has already closed.
        GlobalScope.launch(Dispatchers.Main) {
            if (layoutRewardList.visibility != View.VISIBLE && layoutDeductList.visibility != View.VISIBLE) {
                layoutNoData.visibility = View.VISIBLE
                context?.let {
                    // Puts the no-data image above the hint text, 20dp apart.
                    val paddingDp = dpToPx(it, 20)
                    tvEmpty.setTextDrawable(cn.albeza.lib_res.R.mipmap.lib_res_policy_no_data, "top", paddingDp)
                }
                tvEmpty.text = context.getString(R.string.agent_home_agent_policy_activity_link_no_data_hint)
            } else {
                layoutNoData?.visibility = View.GONE
            }
        }
    }
}
