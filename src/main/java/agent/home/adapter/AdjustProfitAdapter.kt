/*
 * Each row gets a label joined from the user type, change type and fee unit, three edit fields and
 * the server errors that match it. Edits are written straight back into the bound item by
 * after-text listeners, so the adapter's items carry the user's input. Holders are made
 * non-recyclable so a listener added on one bind can't later write into another item.
 */
package agent.home.adapter

import android.view.View
import android.widget.EditText
import agent.policy.util.DisplayTextMapper
import app.dialog.addAfterTextChangedListener
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.PolicyTemplateCheckInfo
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.AgentAdjustProfitGroupVo.AgentAdjustProfitVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 自动调整结算成本：一个分组下的各档调整，天数、交易成本、提现成本可编辑，输入直接写回条目
 */
class AdjustProfitAdapter : BaseQuickAdapter<AgentAdjustProfitVo, BaseViewHolder>(
    R.layout.agent_home_agentmanager_autoadjustprofit_item_item
) {
    /**
     * Used only for the effective-date part of the row label.
     */
    var userType: String? = ""
    var groupType: String = ""
    /**
     * An error belongs to a row when its groupType equals this adapter's groupType and its
     * configNo equals the item's adjustType; set both before binding.
     */
    var errorList: MutableList<PolicyTemplateCheckInfo.Data.PolicyError.AgentAdjustProfitErrorRespVo> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: AgentAdjustProfitVo) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvAutoAdjust, DisplayTextMapper.effectiveDateLabel(userType) + " " +
                DisplayTextMapper.formatChangeType(item.adjustType) + " " + DisplayTextMapper.formatFeeUnit(item.withdrawProfitUnit))
        holder.getView<EditText>(R.id.etxStartDays).apply { setText(item.startDays); addAfterTextChangedListener { item.startDays = it } }
        holder.getView<EditText>(R.id.etxTransProfit).apply { setText(item.transProfit); addAfterTextChangedListener { item.transProfit = it } }
        holder.getView<EditText>(R.id.etxWithdrawProfit).apply { setText(item.withdrawProfit); addAfterTextChangedListener { item.withdrawProfit = it } }
        // Two matching errors with messages [a] and [b, c] show three lines, a, b and c; no match
        // hides the message view.
        val messages = errorList.filter { it.groupType == groupType && it.configNo == item.adjustType }
            .flatMap { error -> error.messages.map { it.message } }
        holder.setText(R.id.tvAutoAdjustMsg, messages.joinToString("\n"))
        holder.setGone(R.id.tvAutoAdjustMsg, messages.isEmpty())
    }
}
