/*
 * Binds each trade record to a row showing the payment group, merchant, creation time, status name
 * and an amount styled as a spannable. A flag icon appears only for the "ZFB_NFC" payType.
 */
package agent.home.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.TradeRecordBean
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.albeza.lib_res.R as ResR

class TradeRecordAdapter : BaseQuickAdapter<TradeRecordBean.Data.Data, BaseViewHolder>(R.layout.agent_home_trade_item_list) {

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean.Data.Data) {
        holder.setText(R.id.txt_trade_title, item.payTypeGroupName)
        holder.setText(R.id.tv_shop_name, item.merchantName)
        holder.setText(R.id.tv_trade_time, item.createTime)
        // Both spans use the 333333 colour. "¥" is sized 12 and the thousand-separated amount is
        // sized 18, and the true argument makes both sizes dp.
        val builder =
            SpanUtils().append("¥").setForegroundColor(ContextCompat.getColor(context, ResR.color.lib_res_333333)).setFontSize(12, true)
                .append(MoneyUtils.addThousandSeparators(item.transAmount)).setForegroundColor(ContextCompat.getColor(context, ResR.color.lib_res_333333)).setFontSize(18, true)
                .create()
        holder.setText(R.id.tv_trade_total, builder)
        // setVisible hides the flag as INVISIBLE rather than GONE, so its space in the row stays
        // reserved for non-NFC trades.
        holder.setVisible(R.id.ivOrderFlag, TextUtils.equals(item.payType, "ZFB_NFC"))
        holder.setText(R.id.tv_trade_status, item.transStatusName)
    }
}
