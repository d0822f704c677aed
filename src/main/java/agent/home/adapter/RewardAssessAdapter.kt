/*
 * Binds each reward or deduction assessment rule to a row. The row may be hidden, or filled with
 * percentages, an assessment index title, a cash amount, a target count and a nested
 * RewardItemEditAdapter of trade-volume tiers. The caller sets several public fields before
 * binding, and these act as configuration. rewardType picks the Reward or Deduct labels. checkMode
 * and checkIndexMap drive the index title and the collapsing of repeated rows. cashList and
 * tradeTypes feed the PolicyTemplateHelper hide checks. TOTAL_INTERVAL and NFC_ASSESS rules put
 * their tiers in the nested list; other types fill one inline row through bindRewardTexts.
 */
package agent.home.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.setHeight
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import agent.policy.util.PolicyTemplateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.CollectionUtils

class RewardAssessAdapter(data: MutableList<PolicyTemplateDetailInfo.Data.Reward>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.Reward, BaseViewHolder>(
        R.layout.agent_home_agentmanager_action_assessment_item_list_item,
        data
    ) {
    var rewards: MutableList<PolicyTemplateDetailInfo.Data.Reward> = mutableListOf()
    var rewardErrors: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.RewardError> =
        mutableListOf()
    /**
     * Keyed by activityNo. Each value holds zero-based indexes that are appended to the title as
     * one-based labels, and this happens only when checkMode is "1".
     */
    var checkIndexMap: Map<String, MutableList<Int>> = mutableMapOf()
    /**
     * Only "1" has an effect: it turns on the merged title and row collapsing for TOTAL_INTERVAL
     * and NFC_ASSESS rows. Any other value numbers rows by position.
     */
    var checkMode: String = "0"
    /**
     * Compared against "Reward" and "Deduct". Any other value hides both percentage rows, keeps
     * the layout's own header titles and leaves the left value text unset.
     */
    var rewardType: String = ""
    var cashList: List<PolicyTemplateDetailInfo.Data.Cash> = emptyList()
    /**
     * When this list is empty, no trade-type filtering happens. Otherwise a row is hidden when
     * isRewardInResult returns false.
     */
    var tradeTypes: List<String> = emptyList()

    init {
        this.rewards = data
    }

    private fun forwardTouch(holder: BaseViewHolder, v: View, event: MotionEvent): Boolean {
        return holder.itemView.onTouchEvent(event)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.Reward) {
        val llayoutRewardRoot = holder.getView<LinearLayout>(R.id.llayoutRewardRoot)
        val itemLayoutParams = llayoutRewardRoot.layoutParams
        // A recycled row may still carry a zero height from an earlier bind, so the height is
        // reset to WRAP_CONTENT first. The branches below either set zero again or reapply these
        // params.
        itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The cash-based hide is checked first and the trade-type filter second. Only rows that
        // pass both reach the merge check in setItemLayoutParams.
        if (PolicyTemplateHelper.setRewardHiddenByCash(item, cashList)) {
            llayoutRewardRoot.setHeight(0)
        } else if (tradeTypes.isNotEmpty() && !PolicyTemplateHelper.isRewardInResult(tradeTypes, item)) {
            llayoutRewardRoot.setHeight(0)
        } else {
            setItemLayoutParams(holder, item, llayoutRewardRoot, itemLayoutParams)
        }

        val layout_merge_activity_reward = holder.getView<LinearLayout>(R.id.layout_merge_activity_reward)
        val layout_first_percent = holder.getView<RelativeLayout>(R.id.layout_first_percent)
        val txt_first_percent = holder.getView<TextView>(R.id.txt_first_percent)
        val layout_again_percent = holder.getView<RelativeLayout>(R.id.layout_again_percent)
        val txt_again_percent = holder.getView<TextView>(R.id.txt_again_percent)
        // For Reward, both percentage rows are shown; for example, activityRewardPercent "30" is
        // displayed as "30%". The merged activity block follows isShowActivityRewardView.
        if (rewardType == "Reward") {
            if (item.isShowActivityRewardView) {
                layout_merge_activity_reward.visibility = View.VISIBLE
            } else {
                layout_merge_activity_reward.visibility = View.GONE
            }
            layout_first_percent.visibility = View.VISIBLE
            layout_again_percent.visibility = View.VISIBLE
            txt_first_percent.text =
                item.activityRewardPercent + "%"
            txt_again_percent.text =
                item.activityRepeatRewardPercent + "%"
        } else {
            layout_merge_activity_reward.visibility = View.VISIBLE
            layout_first_percent.visibility = View.GONE
            layout_again_percent.visibility = View.GONE
        }

        // 附加的序号模块
        val tvTradeTitle = holder.getView<View>(R.id.tvTradeTitle)
        // layoutPosition is zero-based, so the first row is labelled 考核1.
        val index = holder.layoutPosition + 1
        if (checkMode == "1") {
            if (item.transTotalType == "TOTAL_INTERVAL" || item.transTotalType == "NFC_ASSESS") {
                val tvTradeTitle = tvTradeTitle as TextView
                tvTradeTitle.text = "考核序号"
                // For example, checkIndexMap[activityNo] = [0, 2] gives "考核序号  考核1  考核3". A
                // missing key leaves only "考核序号".
                checkIndexMap[item.activityNo]?.forEach {
                    tvTradeTitle.text = "${tvTradeTitle.text.toString()}  ${"考核${it + 1}"}"
                }
            } else {
                (tvTradeTitle as TextView).text = "考核序号  ${"考核$index"}"
            }
        } else {
            (tvTradeTitle as TextView).text = "考核序号  ${"考核$index"}"
        }

        // 活动入账金额
        val rl_activityCashAmount = holder.getView<RelativeLayout>(R.id.rl_activityCashAmount)
        val tv_activityCashAmount = holder.getView<TextView>(R.id.tv_activityCashAmount)
        // A null or empty amount hides the row. Otherwise "200" is shown as "200元".
        if (TextUtils.isEmpty(item.activityCashAmount)) {
            rl_activityCashAmount.visibility = View.GONE
        } else {
            rl_activityCashAmount.visibility = View.VISIBLE
            tv_activityCashAmount.text = "${item.activityCashAmount}元"
        }

        // 单笔考核交易笔数 如果大于等于1，则显示
        val rl_targetCount = holder.getView<RelativeLayout>(R.id.rl_targetCount)
        val tv_targetCount = holder.getView<TextView>(R.id.tv_targetCount)
        // Only the first target's targetCount is shown, so "5" becomes "≥5笔". A null or empty
        // list, or a blank count, hides the row.
        if (CollectionUtils.isNotEmpty(item.activityAssessTargetList)) {
            if (item.activityAssessTargetList?.size!! > 0) {
                if (!TextUtils.isEmpty(item.activityAssessTargetList!!.get(0).targetCount)) {
                    rl_targetCount.visibility = View.VISIBLE
                    tv_targetCount.text =
                        "≥${item.activityAssessTargetList!!.get(0).targetCount}笔"
                } else {
                    rl_targetCount.visibility = View.GONE
                }
            } else {
                rl_targetCount.visibility = View.GONE
            }
        } else {
            rl_targetCount.visibility = View.GONE
        }

        val tvDefaultSize = TextView(context)
        tvDefaultSize.textSize = 14f
        // A fresh header is inflated on every bind and given to the nested adapter. Its
        // iclTempItem serves as the single inline value row for types that are not interval types.
        val mLeftHeaderLayout: View = LayoutInflater.from(context).inflate(
            R.layout.agent_home_agentmanager_action_assessment_item_detail_head,
            null
        )
        val includeTempItem = mLeftHeaderLayout.findViewById<View>(R.id.iclTempItem)
        //滑动组件
        val trList = holder.getView<RecyclerView>(R.id.rvTradeTypeList)
        //加入嵌套
        trList.setOnTouchListener { v, event -> forwardTouch(holder, v, event) }
        //初始化list 这里不复用
        //替换标头里面的 标题文字
        val txtLeftTitle = mLeftHeaderLayout.findViewById<TextView>(R.id.txt_left_title)
        val txtMiddleTitle = mLeftHeaderLayout.findViewById<TextView>(R.id.txt_middle_title)
        val txtRightTitle = mLeftHeaderLayout.findViewById<TextView>(R.id.txt_right_title)
        // The header titles switch with rewardType. For other values the inflated layout's titles
        // stay as they are.
        if (rewardType == "Deduct") {
            txtLeftTitle.text = "考核交易量"
            txtMiddleTitle.text = "首次注册扣款"
            txtRightTitle.text = "重复注册扣款"
        } else if (rewardType == "Reward") {
            txtLeftTitle.text = "考核交易量"
            txtMiddleTitle.text = "首次注册奖励金额"
            txtRightTitle.text = "重复注册奖励金额"
        }
        // Interval and NFC rules list every target tier in the nested adapter and hide the inline
        // row. listRewardItem gives that adapter the parent reward.
        if (item.transTotalType == "TOTAL_INTERVAL" || item.transTotalType == "NFC_ASSESS") {
            includeTempItem.visibility = View.GONE
            val trListAdapter = RewardItemEditAdapter(
                -1,
                item.activityAssessTargetList
            )
            trListAdapter.listRewardItem = item
            trListAdapter.setHeaderView(mLeftHeaderLayout, 0)
            trListAdapter.setList(item.activityAssessTargetList)
            trList.adapter = trListAdapter
        } else {
            // Other types get a nested adapter with no data, only the header. The header's inline
            // row is filled from the reward itself.
            val trListAdapter = RewardItemEditAdapter(
                -1,
                null
            )
            trListAdapter.setHeaderView(mLeftHeaderLayout, 0)
            includeTempItem.visibility = View.VISIBLE
            bindRewardTexts(-1, includeTempItem, item)
            trList.adapter = trListAdapter
        }
    }


    /**
     * 数值项的显示
     */
    fun bindRewardTexts(
        viewType: Int, itemView: View, rewardBean: PolicyTemplateDetailInfo.Data.Reward,
    ) {
        // The left text depends on rewardType: Deduct shows "<targetAmount元" and Reward shows
        // "≥targetAmount元". The middle and right texts always show firstActivityAmount and
        // repeatActivityAmount with 元 appended.
        val txtLeft: TextView = itemView.findViewById(R.id.txt_left)
        val txtMiddle: TextView = itemView.findViewById(R.id.txt_middle)
        val txtRight: TextView = itemView.findViewById(R.id.txt_right)
        if (rewardType == "Deduct") {
            txtLeft.text = "<" + rewardBean.targetAmount + "元"
        } else if (rewardType == "Reward") {
            // 首次收取流量费：金额大于0时一并显示金额
            if ("FIRST_FLOW" == rewardBean.transTotalType) {
                if (!TextUtils.isEmpty(rewardBean.targetAmount)) {
                    // targetAmount is parsed as a Float here, so it must be numeric. For example,
                    // "100" gives "≥100元且首次收取流量费", while "0" gives only "首次收取流量费".
                    if (rewardBean.targetAmount?.toFloat()!! > 0) {
                        txtLeft.text =
                            "≥" + rewardBean.targetAmount + "元且首次收取流量费"
                    } else {
                        txtLeft.text = "首次收取流量费"
                    }
                } else {
                    txtLeft.text = "首次收取流量费"
                }
            } else {
                txtLeft.text =
                    "≥" + rewardBean.targetAmount + "元"
            }
        }
        txtMiddle.text =
            rewardBean.firstActivityAmount + "元"
        txtRight.text =
            rewardBean.repeatActivityAmount + "元"
    }

    /**
     * In check mode "1", a row is collapsed when it is an interval or NFC reward with the same
     * activityNo as the row directly above. A run of one activity then shows only its first row,
     * whose title lists every index. For example, with activityNo A, A, B at positions 0 to 2,
     * only the row at position 1 is hidden.
     */
    fun setItemLayoutParams(
        holder: BaseViewHolder,
        rewardBean: PolicyTemplateDetailInfo.Data.Reward,
        llayoutRewardRoot: LinearLayout,
        itemLayoutParams: ViewGroup.LayoutParams,
    ) {
        // Position 0 has no row before it, so it always keeps its params.
        if (holder.layoutPosition > 0 && checkMode == "1") {
            if ((rewardBean.transTotalType == "TOTAL_INTERVAL" || rewardBean.transTotalType == "NFC_ASSESS") && getItem(holder.layoutPosition).activityNo == getItem(holder.layoutPosition - 1).activityNo) {
                llayoutRewardRoot.setHeight(0)
            } else {
                llayoutRewardRoot.layoutParams = itemLayoutParams
            }
        } else {
            llayoutRewardRoot.layoutParams = itemLayoutParams
        }
    }
}
