/*
 * Binds each row of the transaction-type pop-up list by showing the item's group type name in its
 * single text view.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantServiceListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransactionTypeAdapter : BaseQuickAdapter<MerchantServiceListInfo.Data,BaseViewHolder>(R.layout.agent_home_dialog_transactiontypr_pop_list_item,null) {
    override fun convert(holder: BaseViewHolder, item: MerchantServiceListInfo.Data) {
        holder.getView<TextView>(R.id.tvTransactionType).text = item.groupTypeName
    }

}
