/*
 * Binds one row per day of account statistics: a date label, four amounts with a ¥ prefix and
 * thousands separators, a nested list of that day's serial records, and a top header whose
 * visibility depends on selectedPosition. Each bind that has records builds a new
 * AccountSerialAdapter for the nested RecyclerView, so mAccountRevenueSecondAdapter refers to the
 * one made by the latest such bind. setSelectedPosition stores the position and rebinds every row
 * through notifyDataSetChanged.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DateUtils
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.FindAccountSerialInfoSumByDayInfo
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 账户流水
 */

class AccountRevenueAdapter :
    BaseQuickAdapter<FindAccountSerialInfoSumByDayInfo.Data.DayStatistic, BaseViewHolder>(R.layout.agent_home_account_revenue_item1) {
    /**
     * Reassigned on every bind that has records; reading it before any such bind throws because it
     * is lateinit.
     */
    lateinit var mAccountRevenueSecondAdapter: AccountSerialAdapter
    /**
     * -1 matches no row, so every header shows; -2 hides the header of every row; any other value
     * hides only the header of the row at that adapter position.
     */
    var selectedPosition: Number = -1
    override fun convert(holder: BaseViewHolder, item: FindAccountSerialInfoSumByDayInfo.Data.DayStatistic) {
        val ll_topView: LinearLayout = holder.getView(R.id.llTopView)
        val tvAccountRevenueTime: TextView = holder.getView(R.id.tvAccountRevenueTime)
        val _incomeTv: TextView = holder.getView(R.id.tvInAmount)
        val _expenditureTv: TextView = holder.getView(R.id.tvOutAmount)
        val tv_be_deducted: TextView = holder.getView(R.id.tv_be_deducted)
        val tvSubordinateReceivable: TextView = holder.getView(R.id.tvSubordinateReceivable)
        // 获取今天的日期
        val todayDate = DateUtils.getOffsetDate(0, 0)
        // statisticDate is compared as a string with these two values; a match shows 今天 or 昨天, and
        // anything else shows the raw date.
        val yesterdayDay = DateUtils.getOffsetDate(1, 1)
        if (!TextUtils.isEmpty(item.statisticDate)) {
            item.statisticDate.run {
                if (this == todayDate) {
                    tvAccountRevenueTime.text = "今天"
                } else if (this == yesterdayDay) {
                    tvAccountRevenueTime.text = "昨天"
                } else {
                    tvAccountRevenueTime.text = item.statisticDate
                }
            }
        } else {
            tvAccountRevenueTime.text = "-"
        }
        _incomeTv.text = "¥" + MoneyUtils.addThousandSeparators(item.inAmount)
        _expenditureTv.text = "¥" + MoneyUtils.addThousandSeparators(item.outAmount)
        tv_be_deducted.text = "¥" + MoneyUtils.addThousandSeparators(item.toBeDeductedAmount)
        tvSubordinateReceivable.text = "¥" + MoneyUtils.addThousandSeparators(item.receivableAmount)
        // A fresh nested adapter is built for each bind that has records. Rows with a null or
        // empty list clear the adapter of lvRecord.
        if (item.accountSerialInfoList != null && item.accountSerialInfoList.isNotEmpty()) {
            val lvRecord: CommonLinerRecyclerView? = holder.getView(R.id.lvRecord)
            mAccountRevenueSecondAdapter = AccountSerialAdapter()
            mAccountRevenueSecondAdapter.setNewInstance(item.accountSerialInfoList as MutableList)
            lvRecord?.adapter = mAccountRevenueSecondAdapter
        } else {
            holder.getView<CommonLinerRecyclerView>(R.id.lvRecord).adapter = null
        }
        // Example: after setSelectedPosition(3) the row at position 3 gets GONE and every other
        // row gets VISIBLE.
        if (selectedPosition == holder.position || selectedPosition == -2) {
            ll_topView.visibility = View.GONE
        } else {
            ll_topView.visibility = View.VISIBLE
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
