/*
 * Binds each cash entry of a policy template to one row of three text cells: activity amount,
 * first cash amount and repeat cash amount, each followed by the 元 unit.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * cashList is handed to the base adapter as its initial data, so the rows follow that list's
 * entries.
 */
class CashAssessAdapter (var cashList: MutableList<PolicyTemplateDetailInfo.Data.Cash>) :
    BaseQuickAdapter<PolicyTemplateDetailInfo.Data.Cash, BaseViewHolder>(
        R.layout.agent_home_agentmanager_action_assessment_item_item_list,cashList
    ) {
    override fun convert(helper: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.Cash) {
        helper.setText(R.id.txt_left,"${item.activityAmount}元")
        helper.setText(R.id.txt_middle,"${item.firstCashAmount}元")
        helper.setText(R.id.txt_right,"${item.repeatCashAmount}元")
    }

}
