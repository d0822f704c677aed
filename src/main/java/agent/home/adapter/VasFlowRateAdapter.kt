/*
 * Fills one row per flow rate inside a NestFullListView. Each row shows the cycle name, the rate
 * followed by the unit text from DisplayTextMapper.formatFeeUnit, and the trigger condition in a
 * column forced to textWidth pixels. VasFlowAdapter2 supplies that width from its longest
 * condition text, so the columns line up across rows and with the card's header.
 */
package agent.home.adapter

import android.widget.TextView
import agent.policy.util.DisplayTextMapper
import app.dialog.setWidth
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.VasFlowInfo
import cn.albeza.lib_core.view.nestfulllayout.NestFullListViewAdapter
import cn.albeza.lib_core.view.nestfulllayout.NestFullViewHolder

class VasFlowRateAdapter(
    private val rates: List<VasFlowInfo.Data.VasFlowData.FlowRate>,
    private val textWidth: Float,
    res: Int
) :
    NestFullListViewAdapter<VasFlowInfo.Data.VasFlowData.FlowRate>(res, rates) {
    override fun onBind(position: Int, subItem: VasFlowInfo.Data.VasFlowData.FlowRate, subHolder: NestFullViewHolder) {

        val tvCollectFeesWeekValue: TextView = subHolder.getView(R.id.tvCollectFeesWeekValue)
        tvCollectFeesWeekValue.text = subItem.cycleName

        val tvCollectFeesAmountValue: TextView = subHolder.getView(R.id.tvCollectFeesAmountValue)
        tvCollectFeesAmountValue.text = "${subItem.vasRate}${DisplayTextMapper.formatFeeUnit(subItem.vasRateUnit)}"

        val tvConditionValue: TextView = subHolder.getView(R.id.tvConditionValue)
        (tvConditionValue as android.view.View).setWidth(textWidth.toInt())
        tvConditionValue.text = subItem.triggerConditions

    }

}
