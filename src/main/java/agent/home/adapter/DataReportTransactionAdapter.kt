/*
 * Binds one transaction report row per date: the date label, the total amount with a yen sign and
 * thousands separators, and a nested list of per-type counts. Each bind builds a new
 * TransCountAdapter for the nested list.
 */
package agent.home.adapter

import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormTransInfo
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataReportTransactionAdapter : BaseQuickAdapter<DataReportFormTransInfo.Data.TransOne, BaseViewHolder>(
    R.layout.agent_home_layout_data_report_trans_item,null){
    override fun convert(holder: BaseViewHolder, item: DataReportFormTransInfo.Data.TransOne) {
        val dateName = holder.getView<TextView>(R.id.tvDateName)
        val amount  = holder.getView<TextView>(R.id.tvAmount)
        dateName.text = item.dateName
        amount.text = "¥"+MoneyUtils.addThousandSeparators(item.amount)

        val recordTwo = holder.getView<CommonLinerRecyclerView>(R.id.lvRecordTwo)
        item.transCountList.run {
            if (this.isNotEmpty()){
                 val commAdapter = TransCountAdapter()
                // The count list is handed over by cast rather than copied, so the nested adapter
                // shows the item's own list.
                commAdapter.setNewData(this as MutableList<DataReportFormTransInfo.Data.TransOne.TransCount>)
                recordTwo.adapter = commAdapter
                commAdapter.notifyDataSetChanged()
            } else {
                // Clearing the adapter is needed because the row view is recycled; without it, the
                // previous item's counts would stay visible.
                recordTwo.adapter = null
            }
        }

    }

}
