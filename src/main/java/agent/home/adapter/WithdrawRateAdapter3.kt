/*
 * Lists withdraw rate options and highlights the option equal to the current selection in the
 * theme color, with every other option in the 666666 color.
 */
package agent.home.adapter

import android.widget.TextView
import app.dialog.setPaddingTop
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.MerchantDetailInfo.Data.MerchantFeeRate.WithdrawRateItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils

class WithdrawRateAdapter3() :
    BaseQuickAdapter<WithdrawRateItem, BaseViewHolder>(R.layout.agent_home_dialog_transactiontypr_pop_list_item2,
        null
    ) {
    /**
     * This stays null when the adapter is built with the no-argument constructor, so no row with a
     * non-null withdrawRate is highlighted.
     */
    private var currentFlow: String? = null

    constructor(currentFlow: String) : this() {
        this.currentFlow = currentFlow
    }

    override fun convert(holder: BaseViewHolder, item: WithdrawRateItem) {
        val textView = holder.getView<TextView>(R.id.tvTransactionType)
        textView.setText(item.withdrawRate)
        // The 10dp top padding is reapplied on every bind.
        textView.setPaddingTop(ConvertUtils.dp2px(10f))
        // The comparison is exact string equality, so "0.5" and "0.50" count as different options.
        if (currentFlow == item.withdrawRate) {
            holder.setTextColorRes(R.id.tvTransactionType, cn.albeza.lib_res.R.color.lib_res_themeColor)
        } else {
            holder.setTextColorRes(R.id.tvTransactionType, cn.albeza.lib_res.R.color.lib_res_666666)
        }
    }
}
