/*
 * Shows each merchant fee-rate entry as a single transaction-type label in a pop-up list. The text
 * is built by PolicyTemplateHelper.appendCardTypeLabel from the group type name, converted with
 * toString(), together with the entry's card-type flag and card type; the adapter adds nothing
 * else to the row.
 */
package agent.home.adapter

import android.widget.TextView
import agent.policy.util.PolicyTemplateHelper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransactionTypeAdapter3 : BaseQuickAdapter<MerchantDetailInfo.Data.MerchantFeeRate, BaseViewHolder>(R.layout.agent_home_dialog_transactiontypr_pop_list_item){
    override fun convert(holder: BaseViewHolder, item: MerchantDetailInfo.Data.MerchantFeeRate) {
        val tvTransactionType = holder.getView<TextView>(R.id.tvTransactionType)
        tvTransactionType.text = PolicyTemplateHelper.appendCardTypeLabel(item.groupTypeName.toString(), item.cardTypeFlag, item.cardType)
    }
}
