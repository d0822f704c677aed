/*
 * Shows each profit detail as a row with its policy name and its amount, formatted by MoneyUtils
 * and prefixed with the yen/yuan sign.
 */
package agent.home.adapter

import app.util.MoneyUtils
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.ProfitDetailBeanInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProfitDetailAdapter: BaseQuickAdapter<ProfitDetailBeanInfo.Data.ProfitDetail, BaseViewHolder>(R.layout.agent_home_layout_data_report_two_item2) {
    override fun convert(helper: BaseViewHolder, item: ProfitDetailBeanInfo.Data.ProfitDetail) {
        helper.setText(R.id.tvPolicyName, item.policyName)
        helper.setText(R.id.tvAmount, "\u00A5${MoneyUtils.formatAmount(item.amount)}")
    }
}
