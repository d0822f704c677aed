/*
 * Fills the rows of a cash summary list: each row shows a type name, a merchant count and either a
 * formatted amount or a dash. Every row except the last also gets a bottom gray line drawable as
 * its background, so the list ends without a trailing divider.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.lib_res.R as LibResR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CashListAdapter : BaseQuickAdapter<DataReportFormMerInfo.Data.Cash, BaseViewHolder>(R.layout.agent_home_examine_cashlist_item){
    override fun convert(holder: BaseViewHolder, item: DataReportFormMerInfo.Data.Cash) {
        val layoutWrap = holder.getView<LinearLayout>(R.id.layoutWrap)
        val tvTypeName = holder.getView<TextView>(R.id.tvTypeName)
        val tvMerCount = holder.getView<TextView>(R.id.tvMerCount)
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        tvTypeName.text = item.typeName
        tvMerCount.text = item.merCount
        // amountCountStatus decides whether the amount is shown; when it is false the amount is
        // hidden behind "-" rather than formatted, so a zero amount still prints as a number when
        // the flag is true.
        if(item.amountCountStatus){
            tvAmount.text = "\u00A5${MoneyUtils.formatAmount(item.amount)}"
        }else{
            tvAmount.text = "-"
        }
        // With 3 items, position 2 matches itemCount - 1 and gets resource 0, which removes any
        // background; the branch must reset both ways because recycled views keep the previous
        // row's background.
        if (itemCount - 1 == holder.layoutPosition) {
            layoutWrap.setBackgroundResource(0)
        } else {
            layoutWrap.setBackgroundResource(LibResR.drawable.lib_res_bottom_gray_line_shape0)
        }
    }
}
