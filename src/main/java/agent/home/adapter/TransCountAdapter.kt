/*
 * Lists transaction totals by payTypeParentName. Each amount is shown as "¥" followed by
 * MoneyUtils' thousand-separated form of item.amount.
 */
package agent.home.adapter

import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TransCountAdapter : BaseQuickAdapter<DataReportFormTransInfo.Data.TransOne.TransCount, BaseViewHolder>(R.layout.agent_home_layout_data_report_trans_two_item)  {

    override fun convert(holder: BaseViewHolder, item: DataReportFormTransInfo.Data.TransOne.TransCount) {

        val tvAccountTypeName = holder.getView<TextView>(R.id.tvAccountTypeNameTwo)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        tvAccountTypeName.text = item.payTypeParentName
        tvAmount.text = "¥" + MoneyUtils.addThousandSeparators(item!!.amount)
    }

}
