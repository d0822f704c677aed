/*
 * Binds CommonCashRespVo entries into the transaction amount pop-up list, showing each
 * activityAmount as given. It uses the same row layout and view id as ActivityCashAdapter and
 * differs only in its item type.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 交易金额适配器
 */
class TransactionAmountAdapter :
    BaseQuickAdapter<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo, BaseViewHolder>(
        R.layout.agent_home_dialog_transaction_amount_pop_list_item
    ) {

    override fun convert(holder: BaseViewHolder, item: CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo.CommonCashRespVo) {
        val tvTransactionAmount: TextView = holder.getView(R.id.tvTransactionAmount)
        tvTransactionAmount.text = item.activityAmount
    }

}
