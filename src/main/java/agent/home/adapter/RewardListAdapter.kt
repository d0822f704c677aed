/*
 * Shows one reward type per row with its merchant count and amount, and draws a gray bottom
 * divider under every row except the last.
 */
package agent.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.DataReportFormMerInfo
import cn.albeza.lib_res.R as LibR
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class RewardListAdapter : BaseQuickAdapter<DataReportFormMerInfo.Data.Reward, BaseViewHolder>(R.layout.agent_home_examine_cashlist_item) {
    override fun convert(helper: BaseViewHolder, item: DataReportFormMerInfo.Data.Reward) {
        val layoutWrap = helper.getView<LinearLayout>(R.id.layoutWrap)
        val tvTypeName = helper.getView<TextView>(R.id.tvTypeName)
        val tvMerCount = helper.getView<TextView>(R.id.tvMerCount)
        val tvAmount = helper.getView<TextView>(R.id.tvAmount)
        tvTypeName.text = item.typeName
        tvMerCount.text = item.merCount
        // When amountCountStatus is false, a dash replaces the formatted amount.
        if (item.amountCountStatus) {
            tvAmount.text = "¥" + MoneyUtils.addThousandSeparators(item.amount)
        } else {
            tvAmount.text = "-"
        }

        // With three items, position 2 is the last, so it gets no background (0 removes it), while
        // positions 0 and 1 get the divider.
        if (itemCount - 1 == helper.layoutPosition) {
            layoutWrap.setBackgroundResource(0)
        } else {
            layoutWrap.setBackgroundResource(LibR.drawable.lib_res_bottom_gray_line_shape0)
        }
    }
}
