/*
 * Shows each policy activity as a row with its name and up to three optional sections: date range,
 * extra parameter text and agent profit. Each section is hidden when its source text is empty and
 * shown with that text otherwise.
 */
package agent.home.adapter

import android.text.TextUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentPolicyActivityVo
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PolicyActivityAdapter(activityInfos: MutableList<AgentPolicyActivityVo.AgentPolicyActivitySubVo>) : BaseQuickAdapter<AgentPolicyActivityVo.AgentPolicyActivitySubVo, BaseViewHolder>(R.layout.agent_home_agentmanager_policy_activity_item_list, activityInfos) {

    /**
     * Starts as the same list that was passed to the constructor.
     */
    var items: List<AgentPolicyActivityVo.AgentPolicyActivitySubVo> = activityInfos
    var cashErrors: List<PolicyTemplateCheckInfo.Data.PolicyError.CashError> = ArrayList()
    var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: AgentPolicyActivityVo.AgentPolicyActivitySubVo) {
        helper.run {
            setText(R.id.tvActivityName, item.policyActivityName)
            // The date section is hidden only when both dates are empty; if just one is set, the
            // section still shows and both values go through DateUtils.formatTimestampWithPattern.
            if (TextUtils.isEmpty(item.startDate)&& TextUtils.isEmpty(item.endDate)){
                // Every section is set GONE or VISIBLE in both branches, so a reused row view
                // never keeps the visibility of an earlier item.
                setGone(R.id.rlayoutDate, true)
            }else{
                setVisible(R.id.rlayoutDate, true)
                // Each side is formatted with the pattern yyyy-MM-dd, and the character 至 is
                // placed between the start and end text.
                setText(R.id.tvDate, "${DateUtils.formatTimestampWithPattern(item.startDate, "yyyy-MM-dd")}至${DateUtils.formatTimestampWithPattern(item.endDate, "yyyy-MM-dd")}")
            }
            if (TextUtils.isEmpty(item.extraParamTextStr)){
                setGone(R.id.rlayoutExtraParamText, true)
            }else{
                setVisible(R.id.rlayoutExtraParamText, true)
                setText(R.id.tvExtraParamText, item.extraParamTextStr)
            }
            if (TextUtils.isEmpty(item.agentProfitStr)){
                setGone(R.id.rlayoutAgentProfit, true)
            }else{
                setVisible(R.id.rlayoutAgentProfit, true)
                setText(R.id.tvAgentProfit, item.agentProfitStr)
            }
        }

    }

}
