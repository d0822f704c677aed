/*
 * Binds each reward or deduction rule of a policy template to an editable list row and writes
 * every edit straight back into that row's Reward object. convert first decides the row's height,
 * then the percent fields (shown only for "Reward"), the title, the cash line and the column
 * labels. Depending on transTotalType, it then either hands the assessment targets to a nested
 * RewardItemEditAdapter or fills one inline edit row through setupEditViews. The public fields are
 * read on each bind, so they must be set before data is shown, and later changes only appear after
 * a rebind. When assessFlag is "1", rows sharing an activityNo are linked: duplicates collapse and
 * percent edits are copied to every row with that number.
 */
package agent.home.adapter

import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.addAfterTextChangedListener
import app.dialog.setHeight
import agent.policy.util.DecimalInputFilter
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The constructor list becomes both the adapter data and rewardList, so updatePercent and the
 * nested adapters work on the same Reward objects that are displayed.
 */
class PolicyRewardAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.Reward>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.Reward, BaseViewHolder>(R.layout.agent_home_agentmanager_action_assessment_edit_item_list_item, list) {

    /**
     * 0 validates the inline amounts locally on bind. 2 shows server errors from errorList. Any
     * other value shows no inline error on bind. The value is also passed to nested adapters as
     * errorMode.
     */
    var checkMode: Int = 0

    /**
     * Maps an activityNo to zero-based assessment indices. Each index i is shown in the title as
     * "考核" followed by i + 1.
     */
    var assessNoMap: Map<String, MutableList<Int>> = mutableMapOf()
    /**
     * "1" turns on linked mode: percent syncing, collapsing rows that repeat an activityNo, and
     * titles built from assessNoMap.
     */
    var assessFlag = "0"

    /**
     * Only "Reward" and "Deduct" set labels and messages. Any other value hides the percent fields
     * and leaves the layout's default label text.
     */
    var rewardType = ""
    /**
     * Passed to PolicyTemplateHelper.setRewardHiddenByCash, which decides whether a row is
     * collapsed to zero height.
     */
    var cashList: List<PolicyTemplateDetailInfo.Data.Cash> = emptyList()
    var rewardList = list
    /**
     * Server-side check errors, matched to inline rows by activityAssessNo and shared with nested
     * adapters.
     */
    var errorList = mutableListOf<PolicyTemplateCheckInfo.Data.PolicyError.RewardError>()
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.Reward) {
        // Keeps this holder out of reuse. The text listeners below are attached on every bind and
        // capture this particular item.
        holder.setIsRecyclable(false)
        val llayoutRewardRoot = holder.getView<LinearLayout>(R.id.llayoutRewardRoot)
        // The height is reset to wrap content before each decision, so a row collapsed on an
        // earlier bind can expand again.
        val layoutParams = llayoutRewardRoot.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A row hidden by the cash list is collapsed outright. Otherwise bindLayoutParams may
        // still collapse it as a linked duplicate.
        if (PolicyTemplateHelper.setRewardHiddenByCash(item, cashList)) {
            llayoutRewardRoot.setHeight(0)
        } else {
            bindLayoutParams(holder, item, llayoutRewardRoot, layoutParams)
        }

        val layoutMergeActivityReward = holder.getView<LinearLayout>(R.id.layout_merge_activity_reward)
        val layoutFirstPercent = holder.getView<RelativeLayout>(R.id.layout_first_percent)
        val txtFirstPercent = holder.getView<EditText>(R.id.txt_first_percent)
        val txtFirstPercentError = holder.getView<TextView>(R.id.txt_first_percent_error)

        val layoutAgainPercent = holder.getView<RelativeLayout>(R.id.layout_again_percent)
        val txtAgainPercent = holder.getView<EditText>(R.id.txt_again_percent)
        val txtAgainPercentError = holder.getView<TextView>(R.id.txt_again_percent_error)
        if (rewardType == "Reward") {
            if (item.isShowActivityRewardView) {
                layoutMergeActivityReward.visibility = View.VISIBLE
            } else {
                layoutMergeActivityReward.visibility = View.GONE
            }
            layoutFirstPercent.visibility = View.VISIBLE
            layoutAgainPercent.visibility = View.VISIBLE
            // The stored text is set before the listener is attached, so this initial fill is not
            // written back or validated by that listener.
            txtFirstPercent.setText(item.activityRewardPercent)
            txtFirstPercent.filters = arrayOf(DecimalInputFilter(3))
            // Each edit is stored on the item first, then copied to linked rows, then checked.
            // Validation reads the field's current text.
            txtFirstPercent.addAfterTextChangedListener {
                item.activityRewardPercent = it
                if (assessFlag == "1") {
                    updatePercent(true, it, item.activityNo)
                }
                validateRateValue(txtFirstPercentError, "first", "reward", txtFirstPercent.text.toString())
            }
            txtAgainPercent.setText(item.activityRepeatRewardPercent)
            txtAgainPercent.filters = arrayOf(DecimalInputFilter(3))
            txtAgainPercent.addAfterTextChangedListener {
                item.activityRepeatRewardPercent = it
                if (assessFlag == "1") {
                    updatePercent(false, it, item.activityNo)
                }
                validateRateValue(txtAgainPercentError, "again", "reward", txtAgainPercent.text.toString())
            }
        } else {
            layoutMergeActivityReward.visibility = View.VISIBLE
            layoutFirstPercent.visibility = View.GONE
            layoutAgainPercent.visibility = View.GONE

        }
        val tvTradeTitle = holder.getView<TextView>(R.id.tvTradeTitle)
        // One-based, so the first row is titled "考核序号  考核1".
        val position = holder.layoutPosition + 1
        if (assessFlag == "1") {
            if (item.transTotalType == "TOTAL_INTERVAL" || item.transTotalType == "NFC_ASSESS") {
                tvTradeTitle.text = "考核序号"
                // Indices are appended in list order; for example, [0, 2] gives "考核序号  考核1  考核3".
                // If there is no entry for the activityNo, the title stays "考核序号" alone.
                assessNoMap[item.activityNo]?.forEach { index ->
                    val text = "${tvTradeTitle.text}  考核${index + 1}"
                    tvTradeTitle.text = text
                }
            } else {
                val text = "考核序号  考核$position"
                tvTradeTitle.text = text
            }
        } else {
            val text = "考核序号  考核$position"
            tvTradeTitle.text = text
        }

        val txtActivityCashAmount = holder.getView<TextView>(R.id.tv_activityCashAmount)
        // The linked first-trade amount line appears only when activityCashAmount is non-empty.
        if (TextUtils.isEmpty(item.activityCashAmount)) {
            txtActivityCashAmount.visibility = View.GONE
        } else {
            txtActivityCashAmount.visibility = View.VISIBLE
            val text = "关联首笔交易    ${item.activityCashAmount}元"
            txtActivityCashAmount.text = text
        }

        //头部
        val typeHeadView = TextView(context)
        typeHeadView.textSize = 14F
        // A fresh header is inflated on every bind and attached to the new nested adapter below.
        val layoutHandView = LayoutInflater.from(context).inflate(
            R.layout.agent_home_agentmanager_action_assessment_item_head, null
        )
        //选择的交易类型 样式
        val iclTempItem = layoutHandView.findViewById<View>(R.id.iclTempItem)

        val rvTradeTypeList = holder.getView<RecyclerView>(R.id.rvTradeTypeList)
        // Touches on the nested list are forwarded to the row's own view, and the row's result is
        // returned as the handled flag.
        rvTradeTypeList.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
        val textLeftTitle = layoutHandView.findViewById<TextView>(R.id.txt_left_title)
        val textMiddleTitle = layoutHandView.findViewById<TextView>(R.id.txt_middle_title)
        val textRightTitle = layoutHandView.findViewById<TextView>(R.id.txt_right_title)

        // Column titles change only for "Deduct" and "Reward". Any other type keeps the layout
        // text.
        if (rewardType == "Deduct") {
            textLeftTitle.text = "考核交易量"
            textMiddleTitle.text = "首次注册扣款金额"
            textRightTitle.text = "重复注册扣款金额"
        } else if (rewardType == "Reward") {
            textLeftTitle.text = "考核交易量"
            textMiddleTitle.text = "首次注册奖励金额"
            textRightTitle.text = "重复注册奖励金额"
        }

        // Interval and NFC types list their targets in a nested adapter that shares this adapter's
        // map, mode, full list and errors. All other types get a nested adapter with no data that
        // only carries the header, and the inline row is filled instead.
        if (item.transTotalType == "TOTAL_INTERVAL" || item.transTotalType == "NFC_ASSESS") {
            iclTempItem.visibility = View.GONE
            val subItemAdapter = RewardItemEditAdapter(-1, item.activityAssessTargetList)
            subItemAdapter.rewardIndexMap = assessNoMap
            subItemAdapter.linkMode = assessFlag
            subItemAdapter.rewardList = rewardList
            subItemAdapter.errorList = errorList
            subItemAdapter.errorMode = checkMode
            subItemAdapter.listRewardItem = item
            subItemAdapter.addHeaderView(layoutHandView, 0)
            subItemAdapter.setNewData(item.activityAssessTargetList)
            rvTradeTypeList.adapter = subItemAdapter

        } else {
            val subItemAdapter = RewardItemEditAdapter(-1, null)
            subItemAdapter.addHeaderView(layoutHandView, 0)
            iclTempItem.visibility = View.VISIBLE
            setupEditViews(iclTempItem, item)
            rvTradeTypeList.adapter = subItemAdapter

        }
    }

    /**
     * Fills the inline row for one reward: a target label, two amount fields that write back to
     * the reward, and an error line.
     */
    fun setupEditViews(inflate: View, reward: PolicyTemplateDetailInfo.Data.Reward) {
        val txtLeft = inflate.findViewById<TextView>(R.id.txt_left)
        val middEdit = inflate.findViewById<EditText>(R.id.txt_middle)
        val rightEdit = inflate.findViewById<EditText>(R.id.txt_right)

        val errorTxt = inflate.findViewById<TextView>(R.id.txt_error)
        // For "Deduct", a target of 500 reads "<500元". For "Reward", it reads "≥500元", or, for
        // FIRST_FLOW, it adds "且首次收取流量费". FIRST_FLOW with an empty or non-positive target shows
        // only the flow-fee text.
        if (rewardType == "Deduct") {
            val text = ("<" + reward.targetAmount) + "元"
            txtLeft.text = text
        } else if (rewardType == "Reward") {
            if ("FIRST_FLOW" == reward.transTotalType) {
                if (!TextUtils.isEmpty(reward.targetAmount) && reward.targetAmount.toFloat() > 0) {
                    val text = ("≥" + reward.targetAmount
                        + "元且首次收取流量费")
                    txtLeft.text = text
                } else {
                    txtLeft.text = "首次收取流量费"
                }
            } else {
                val text = "≥" + reward.targetAmount + "元"
                txtLeft.text = text
            }
        }
        middEdit.setText(reward.firstActivityAmount)
        rightEdit.setText(reward.repeatActivityAmount)
        middEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        middEdit.addAfterTextChangedListener {
            reward.firstActivityAmount = it
            checkInput(middEdit, rightEdit, errorTxt, rewardType)
        }

        rightEdit.filters = arrayOf<InputFilter>(DecimalInputFilter(2))
        rightEdit.addAfterTextChangedListener {
            reward.repeatActivityAmount = it
            checkInput(middEdit, rightEdit, errorTxt, rewardType)
        }

        // In mode 2, only a server error whose activityAssessNo equals this reward's is shown. The
        // error text is left untouched when nothing matches.
        if (checkMode == 0) {
            checkInput(middEdit, rightEdit, errorTxt, rewardType)
        } else if (checkMode == 2) {
            if (errorList.isEmpty()) return
            val rewardError =
                errorList.find { reward.activityAssessNo == it.activityAssessNo }
            rewardError?.let {
                errorTxt.visibility = View.VISIBLE
                errorTxt.text = PolicyTemplateHelper.joinRewardErrorMessages(it.messages)
            }
        }

    }

    /**
     * Rebuilds the single error line from both amount fields. With both fields empty, the first
     * message is set, and the second is appended after a newline. With only the right field empty,
     * the text is replaced by the second message. The line is hidden only when both fields hold
     * text.
     */
    fun checkInput(middEdit: EditText, rightEdit: EditText, errorTxt: TextView, type: String) {
        if (TextUtils.isEmpty(middEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE
            if (type == "Deduct") errorTxt.text = "请输入首次注册扣款金额"
            else if (type == "Reward") errorTxt.text = "请输入首次注册奖励金额"
        }


        if (TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.VISIBLE

            // Appending depends on the first message having just been written. If type is neither
            // Deduct nor Reward, the text may be empty, and it is then replaced.
            if (TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(
                    errorTxt.text
                )
            ) {
                if (type == "Deduct") errorTxt.text =
                    errorTxt.text.toString() + "\n" + "请输入重复注册扣款金额"
                else if (type == "Reward") errorTxt.text =
                    errorTxt.text.toString() + "\n" + "请输入重复注册奖励金额"
            } else {
                if (type == "Deduct") errorTxt.text = "请输入重复注册扣款金额"
                else if (type == "Reward") errorTxt.text = "请输入重复注册奖励金额"
            }
        }

        if (!TextUtils.isEmpty(middEdit.text.toString()) && !TextUtils.isEmpty(rightEdit.text.toString())) {
            errorTxt.visibility = View.GONE
        }

    }

    /**
     * Chooses the messages from type and textType. For "cash", or any unlisted combination, both
     * messages stay empty, so a failing value shows an error line with no text. The range decision
     * itself belongs to PolicyTemplateHelper.isPercentValid.
     */
    fun validateRateValue(
        errorText: TextView,
        textType: String,
        type: String,
        value: String
    ) {
        var emptyMessage = ""
        var message = ""
        when (type) {
            "reward" -> {
                if (textType == "first") {
                    emptyMessage = "请输入首次注册奖励比例"
                    message = "首次注册奖励比例区间：0~100"
                } else if (textType == "again") {
                    emptyMessage = "请输入重复注册奖励比例"
                    message = "重复注册奖励比例区间：0~100"
                }
            }

            "cash" -> {
            }

            "hardware" -> {
                if (textType == "first") {
                    emptyMessage = "请输入首次注册返现比例"
                    message = "首次注册返现比例区间：0~100"
                } else if (textType == "again") {
                    emptyMessage = "请输入重复注册返现比例"
                    message = "重复注册返现比例区间：0~100"
                }
            }
        }
        if (TextUtils.isEmpty(value)) {
            errorText.visibility = View.VISIBLE
            errorText.text = emptyMessage
        } else {
            if (!PolicyTemplateHelper.isPercentValid(value)) {
                errorText.visibility = View.VISIBLE
                errorText.text = message
            } else {
                errorText.visibility = View.GONE
            }
        }
    }

    /**
     * In linked mode, an interval or NFC row whose activityNo equals the previous row's is
     * collapsed. For example, activityNo values A, A, B show rows 0 and 2 and collapse row 1. Row
     * 0 is never collapsed, because it has no previous row.
     */
    private fun bindLayoutParams(
        holder: BaseViewHolder,
        reward: PolicyTemplateDetailInfo.Data.Reward,
        llayoutRewardRoot: LinearLayout,
        layoutParams: ViewGroup.LayoutParams?
    ) {
        if (holder.layoutPosition > 0 && assessFlag == "1") {
            if (reward.transTotalType == "TOTAL_INTERVAL" || reward.transTotalType == "NFC_ASSESS") {
                // Reads the previous row straight from the adapter data, so duplicates are only
                // detected when they sit next to each other.
                if (data[holder.layoutPosition].activityNo == data[holder.layoutPosition - 1].activityNo) {
                    llayoutRewardRoot.setHeight(0)
                } else {
                    llayoutRewardRoot.layoutParams = layoutParams
                }
            } else {
                llayoutRewardRoot.layoutParams = layoutParams
            }
        } else {
            llayoutRewardRoot.layoutParams = layoutParams
        }
    }

    /**
     * Writes the value to every reward in rewardList with the given activityNo, including the one
     * being edited. This keeps collapsed duplicates in step with the visible row. Nothing is
     * redrawn here.
     */
    fun updatePercent(isFirstReward: Boolean, value: String, activityNo: String) {
        for (reward in rewardList) {
            if (reward.activityNo == activityNo) {
                if (isFirstReward) {
                    reward.activityRewardPercent = value
                } else {
                    reward.activityRepeatRewardPercent = value
                }
            }
        }
    }
}
