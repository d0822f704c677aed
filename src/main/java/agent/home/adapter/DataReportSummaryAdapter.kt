/*
 * Binds one payment-type summary row: the parent pay-type name, and its amount shown with a yen
 * sign in front of the thousands-separated value returned by MoneyUtils.
 */
package agent.home.adapter

import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataReportSummaryAdapter : BaseQuickAdapter<DataReportFormTransInfo.Data.TransOne.TransCount, BaseViewHolder>(R.layout.agent_home_layout_data_transaction_summary_item,null) {
    override fun convert(holder: BaseViewHolder, item: DataReportFormTransInfo.Data.TransOne.TransCount) {
        holder.getView<TextView>(R.id.tvAccountTypeName).text = item.payTypeParentName
        holder.getView<TextView>(R.id.tvAmount).text = "¥"+MoneyUtils.addThousandSeparators(item.amount)
    }


}
