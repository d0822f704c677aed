/*
 * Renders an income report as a two-level list. Each top-level entry shows its date name, a fixed
 * income-total caption, and its amount with a ¥ prefix and thousand separators. Its profitTwoList
 * is nested in a DataReportProfitTwoAdapter. Tapping an inner row's account-type name flips that
 * row's isShowProfitThree flag and redraws the inner list, so the expand state lives on the data
 * objects rather than in the views.
 */
package agent.home.adapter

import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormProfitInfo
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DataReportIncomeAdapter : BaseQuickAdapter<DataReportFormProfitInfo.Data.ProfitOne, BaseViewHolder>(
    R.layout.agent_home_layout_data_report_income_item, null) {

    override fun convert(holder: BaseViewHolder, item: DataReportFormProfitInfo.Data.ProfitOne) {
        val tvDateName = holder.getView<TextView>(R.id.tvDateName)
        val tvAmountTitle = holder.getView<TextView>(R.id.tvAmountTitle)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        tvDateName.text = item.dateName
        tvAmount.text = "¥" + MoneyUtils.addThousandSeparators(item.amount)
        tvAmountTitle.text = "收入总计"

        val mLvRecordTwo = holder.getView<CommonLinerRecyclerView>(R.id.lvRecordTwo)
        // The old inner adapter is cleared first, so a reused row whose entry has an empty
        // profitTwoList shows no children left over from an earlier binding.
        mLvRecordTwo.adapter = null
        if (item.profitTwoList.isNotEmpty()) {
            var mDataReportIncomeSecondAdapter = DataReportProfitTwoAdapter()
            // setNewInstance takes a MutableList, hence the cast of profitTwoList.
            mDataReportIncomeSecondAdapter.setNewInstance(item.profitTwoList as MutableList<DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo>)
            mLvRecordTwo.adapter = mDataReportIncomeSecondAdapter
            mDataReportIncomeSecondAdapter.notifyDataSetChanged()
            // Only this view id is registered, so the child-click listener below receives taps on
            // the account-type name alone.
            mDataReportIncomeSecondAdapter.addChildClickViewIds(R.id.tvAccountTypeNameTwo)
            mDataReportIncomeSecondAdapter.setOnItemChildClickListener { adapter, view, position ->
                val profitTwo = adapter.data[position] as DataReportFormProfitInfo.Data.ProfitOne.ProfitTwo
                when (view.id) {
                    R.id.tvAccountTypeNameTwo -> {
                        // The flag is flipped on the data object and the whole inner list is
                        // refreshed to redraw that row expanded or collapsed.
                        profitTwo.isShowProfitThree = !profitTwo.isShowProfitThree
                        mDataReportIncomeSecondAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
