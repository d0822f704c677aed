/*
 * Shows one default-rate entry per row, with the transaction-type text built by
 * PolicyTemplateHelper.appendCardTypeLabel from the group type name, cardTypeFlag and cardType.
 */
package agent.home.adapter

import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentDefaultRateListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultRateAdapter : BaseQuickAdapter<AgentDefaultRateListInfo.Data, BaseViewHolder>(
    R.layout.agent_home_dialog_policy_pop_list_item
) {
    override fun convert(holder: BaseViewHolder, item: AgentDefaultRateListInfo.Data) {
        holder.getView<TextView>(R.id.tvTransactionType).text = PolicyTemplateHelper.appendCardTypeLabel(item.groupTypeName.toString(), item.cardTypeFlag, item.cardType)
    }
}
