/*
 * Lists value-added service rows: the service rate or rate range, the agent profit and the profit
 * percentage. Rate and profit are suffixed through DisplayTextMapper.formatFeeUnit. Layout weights
 * are reset on every bind, so the first column weighs 0.8 against 1 for each of the other two.
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VasServiceAdapter(list: MutableList<PolicyTemplateDetailInfo.Data.VasService>)  : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.VasService, BaseViewHolder>(R.layout.agent_home_agentmanager_vasprofit_vasservice_item_item_list, list) {

    var items = list


    override fun convert(holder: BaseViewHolder, item: PolicyTemplateDetailInfo.Data.VasService) {

        val min= item.vasMinRate
        val max = item.vasMaxRate

        // Example: if min and max are both "0.3", one value shows with the unit. If they are "0.2"
        // and "0.5", the row shows "0.2" plus unit, a tilde, then "0.5" plus unit. The comparison
        // is on strings, so "0.3" and "0.30" count as different.
        if (TextUtils.equals(min, max)) {
            holder.setText(R.id.txt_service_title, "${max}${DisplayTextMapper.formatFeeUnit(item.vasRateUnit)}")
        } else {
            holder.setText(R.id.txt_service_title, "${min}${DisplayTextMapper.formatFeeUnit(item.vasRateUnit)}~${max}${DisplayTextMapper.formatFeeUnit(item.vasRateUnit)}")
        }

        // A null or empty profit clears its text, so a rebound view does not keep the previous
        // item's value.
        if (item.agentProfit!= null &&!TextUtils.isEmpty(item.agentProfit)){
            holder.setText(R.id.txt_downlevel_profit, "${item.agentProfit}${DisplayTextMapper.formatFeeUnit(item.vasRateUnit)}")
        }else{
            holder.setText(R.id.txt_downlevel_profit, "")
        }

        // The percentage gets a literal % sign rather than the fee unit, and a null or empty value
        // clears the text in the same way.
        if (item.agentProfitPercent!= null &&!TextUtils.isEmpty(item.agentProfitPercent)){
            holder.setText(R.id.txt_profit_precent_title, "${item.agentProfitPercent}%")
        }else{
            holder.setText(R.id.txt_profit_precent_title, "")
        }

        // 设置权重
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.8f
        )
        val params2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        )

        val tvName = holder.getView<TextView>(R.id.txt_service_title)
        val tvCode = holder.getView<TextView>(R.id.txt_downlevel_profit)
        val tvMer = holder.getView<TextView>(R.id.txt_profit_precent_title)

        tvName.layoutParams = params
        tvCode.layoutParams = params2
        tvMer.layoutParams = params2
    }

}
