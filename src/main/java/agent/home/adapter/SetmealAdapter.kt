/*
 * Renders value-added service package rows: fee cycle, first-level cost, collected fee,
 * lower-level share and its percent, and trigger conditions. Money values get the unit that
 * DisplayTextMapper.formatFeeUnit returns for vasRateUnit. The first cost cell appears only when
 * firstStatus is "1".
 */
package agent.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.dialog.setWidth
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 增值业务套餐适配器
 */
class SetmealAdapter (
    private val width: Float,
    private var firstStatus: String
) : BaseQuickAdapter<PolicyTemplateDetailInfo.Data.VasFlowGroup.VasFlow, BaseViewHolder>(R.layout.agent_home_agentmanager_setmeal_item, null){

    override fun convert(holder: BaseViewHolder, posStatus: PolicyTemplateDetailInfo.Data.VasFlowGroup.VasFlow) {
        holder.setText(R.id.tvCollectFeesWeekValue,posStatus.cycleName)
        holder.getView<TextView>(R.id.tvFirstCostValue).apply {
            // Only firstAgentProfit is checked for empty and replaced by "-". Using GONE rather
            // than INVISIBLE also frees the cell's space when it is hidden.
            text = if (!TextUtils.isEmpty(posStatus.firstAgentProfit)) posStatus.firstAgentProfit + DisplayTextMapper.formatFeeUnit(posStatus.vasRateUnit) else "-"
            visibility = if (firstStatus == "1") View.VISIBLE else View.GONE
        }
        holder.setText(R.id.tvCollectFeesAmountValue, posStatus.vasRate + DisplayTextMapper.formatFeeUnit(posStatus.vasRateUnit))
        holder.setText(R.id.tvLowerLevelShareValue,posStatus.agentProfit + DisplayTextMapper.formatFeeUnit(posStatus.vasRateUnit))
        holder.setText(R.id.tvLowerLevelSharePercentValue,posStatus.agentProfitPercent + "%")
        val tvCondition = holder.getView<TextView>(R.id.tvConditionValue)
        (tvCondition as android.view.View).setWidth(width.toInt())
        tvCondition.text = posStatus.triggerConditions
    }
}
