/*
 * Binds each cash-back list entry to one row of a pop-up list, showing its activityAmount text
 * exactly as supplied, without money formatting or a currency sign.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CashBackListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CashBackAdapter: BaseQuickAdapter<CashBackListInfo.Data, BaseViewHolder>(R.layout.agent_home_dialog_transaction_amount_pop_list_item) {
    override fun convert(holder: BaseViewHolder, item: CashBackListInfo.Data) {
        holder.getView<TextView>(R.id.tvTransactionAmount).text = item.activityAmount
    }
}
