/*
 * Renders automatic fee-adjustment rules as one-line messages, one row per AgentAdjustProfitVo.
 * The caller sets tag before the list is bound, and convert reads it on every row to pick the
 * leading label through DisplayTextMapper.
 */
package agent.home.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo.AgentAdjustProfitVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import agent.policy.util.DisplayTextMapper

/**
 * 自动调费适配器
 */
class AutoAdjustAdapter :
    BaseQuickAdapter<AgentAdjustProfitGroupVo.AgentAdjustProfitVo, BaseViewHolder>(
        R.layout.agent_home_agentmanager_trade_adjustprofit_item
    ) {

    /**
     * Passed to DisplayTextMapper.effectiveDateLabel on every row. ProfitConfigAdapter sets it
     * from its secondaryTag before setList. Changing it later does not rebind rows that are
     * already shown.
     */
    var tag: String? = ""

    override fun convert(holder: BaseViewHolder, item: AgentAdjustProfitVo) {
        val tvAutoAdjustMsg: TextView = holder.getView(R.id.tvAutoAdjustMsg)
        val llayoutAutoAdjustRoot: LinearLayout = holder.getView(R.id.llayoutAutoAdjustRoot)
        val layoutParams = llayoutAutoAdjustRoot.layoutParams
        // Mutates the existing params so the root wraps the message text on every bind, whatever
        // height the layout file gave it.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Built in this order: date label, startDays, "天后,结算成本", change-type text, transProfit,
        // "%+", withdrawProfit, then the unit text. For example, startDays 30, transProfit 0.05
        // and withdrawProfit 1 give "...30天后,结算成本...0.05%+1...", with the mapped parts filled in.
        tvAutoAdjustMsg.text = DisplayTextMapper.effectiveDateLabel(tag) +item.startDays +  "天后,结算成本" +
                DisplayTextMapper.formatChangeType(
                    item.adjustType
                ) + item.transProfit + "%+" + item.withdrawProfit + DisplayTextMapper.formatFeeUnit(item.withdrawProfitUnit)
    }
}
