/*
 * Shows one ProfitOne entry per row of the data report income list, with its date name and its
 * amount.
 */
package agent.home.adapter

import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.adapter.DataReportFormProfitThirdInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.MoneyUtils

/**
 * 数据报表收益列表适配器
 */
class DataReportIncomeThirdAdapter : BaseQuickAdapter<DataReportFormProfitThirdInfo.Data.ProfitOne, BaseViewHolder>(R.layout.agent_home_layout_data_report_income_third_item){
    override fun convert(
        holder: BaseViewHolder,
        item: DataReportFormProfitThirdInfo.Data.ProfitOne
    ) {
        val tvDateName: TextView = holder.getView(R.id.tvDateName)
        val tvAmountTitle: TextView = holder.getView(R.id.tvAmountTitle)
        val tvAmount: TextView = holder.getView(R.id.tvAmount)
        tvDateName.text = item.dateName
        // Prefixed with a ¥ sign, while the digit grouping is left to
        // MoneyUtils.addThousandSeparators.
        tvAmount.text = "¥${MoneyUtils.addThousandSeparators(item.amount)}"
    }
}
