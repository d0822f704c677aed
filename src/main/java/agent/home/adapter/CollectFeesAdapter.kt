/*
 * Fills one row per value-added fee record with the fee type, cycle name, cycle time, the fee
 * amount prefixed with ¥, and the creation time. Every field is written on each bind, so recycled
 * rows never show stale text.
 */
package agent.home.adapter

import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.VasFlowOrderInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 收取费用明细
 */
class CollectFeesAdapter : BaseQuickAdapter<VasFlowOrderInfoBean.Data.VasFlowOrder, BaseViewHolder>(R.layout.agent_home_daltator_collectfees_item, null) {

    override fun convert(holder: BaseViewHolder, posStatus: VasFlowOrderInfoBean.Data.VasFlowOrder) {
        holder.setText(R.id.tvFlowName,posStatus.feeType)
        holder.setText(R.id.tvCollectFeesWeek,posStatus.cycleName)
        holder.setText(R.id.tvWeekDate,posStatus.cycleTime)
        holder.setText(R.id.tvCollectFeesAmount,"¥"+posStatus.vasFee)
        holder.setText(R.id.tvCollectFeesDate,posStatus.createTime)
    }

}
