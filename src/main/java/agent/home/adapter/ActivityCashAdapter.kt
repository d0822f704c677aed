/*
 * Binds each ActivityCasnInfo.Data entry to one row of the transaction amount list item layout.
 * Only activityAmount is read, and it is shown as given, with no currency sign or formatting added
 * here.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ActivityCasnInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 交易金额适配器
 */
 class ActivityCashAdapter :
    BaseQuickAdapter<ActivityCasnInfo.Data, BaseViewHolder>(R.layout.agent_home_dialog_transaction_amount_pop_list_item) {

    override fun convert(holder: BaseViewHolder, item: ActivityCasnInfo.Data) {
        val tvTransactionAmount: TextView = holder.getView(R.id.tvTransactionAmount)
        tvTransactionAmount.text = item.activityAmount
    }

}
