/*
 * Binds hardware assessment rows for the cash examination list. Each row shows the type name and
 * merchant count, and shows the amount only when amountCountStatus is true. Every row except the
 * last gets a gray bottom-line background as a divider.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.lib_res.R.drawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExamineCashAdapter :
    BaseQuickAdapter<DataReportFormMerInfo.Data.HardwareAssessList, BaseViewHolder>(R.layout.agent_home_examine_cashlist_item) {

    override fun convert(holder: BaseViewHolder, item: DataReportFormMerInfo.Data.HardwareAssessList) {
        val layoutWrap = holder.getView<LinearLayout>(R.id.layoutWrap)
        val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
        val tvMerCount = holder.getView<TextView>(R.id.tvMerCount)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)

        tvTypeName.text = item.typeName
        tvMerCount.text = item.merCount

        if (item.amountCountStatus) {//是否展示调价金额
            tvAmount.text = "¥"+MoneyUtils.addThousandSeparators(item.amount)
        } else {
            // A dash keeps the amount column filled when the amount is not to be shown.
            tvAmount.text = "-"
        }

        //动态去掉最后一条条目的分割线
        if (itemCount - 1 == holder.layoutPosition) {
            // Resource 0 clears the divider on the row whose layoutPosition equals itemCount - 1. Both
            // branches set a background because rows are reused.
            layoutWrap.setBackgroundResource(0)
        } else {
            // With itemCount 5, only layoutPosition 4 clears the background, and positions 0 to 3
            // get the gray line.
            layoutWrap.setBackgroundResource(drawable.lib_res_bottom_gray_line_shape0)
        }
    }
}
