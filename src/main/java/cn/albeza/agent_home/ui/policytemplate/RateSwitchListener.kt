/*
 * Handles a withdrawal rate being switched on or off in the activity's rate list. It first
 * notifies the activity, then shows or hides the no-selection tip from the select flags in rates.
 * When a rate is switched off it either asks the view model to check the cancellation or clears
 * the entered fee that matches it.
 */
package cn.albeza.agent_home.ui.policytemplate

import android.text.TextUtils
import android.view.View
import app.model.SubmitAction
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo

internal class RateSwitchListener(
    private val activity: ModifySettlementCosts2Act,
    private val rates: List<PolicyTemplateDetailInfo.Data.ProfitConfig.AgentProfitConfigRate>
) :
    (Int, View, Boolean) -> Unit {
    override fun invoke(position: Int, compoundButton: View, isChecked: Boolean) {
        activity.onRateChanged(position)
        // position must be a valid index into the adapter's data, or this lookup throws; the
        // missing agent, group, card and policy values fall back to empty strings.
        val rate = activity.mTradeWithdrawalMultipleAdapter.data[position]
        val withdrawMaxRate = rate.withdrawMaxRate
        val agentNo = activity.templateData?.agentNo ?: ""
        val groupType = activity.profitConfigItemBean.groupType ?: ""
        val cardType = activity.profitConfigItemBean.cardType ?: ""
        val rateNo = rate.rateNo
        val policyNo = activity.templateData?.policyNo ?: ""
        // The tip is only shown while no rate is selected
        if (!TextUtils.isEmpty(activity.binding.valueThree.text)) {
            // Counts selections in the rates list given at construction, after onRateChanged has
            // run.
            val selectedRates = rates.filter { it.select }
            if (selectedRates.isEmpty()) {
                activity.binding.valueThree.visibility = View.VISIBLE
            } else {
                activity.binding.valueThree.visibility = View.GONE
            }
        }
        // Turning a rate on changes nothing here. Turning it off during a policy update sends all
        // six values for a server-side check; otherwise, for example, a rate with withdrawMaxRate
        // "2" clears a fee box holding " 2 ".
        if (!isChecked) {
            if (activity.actionType == SubmitAction.policyUpdate.toString()) {
                activity.viewModel.checkCancelWithdrawRate(agentNo, groupType, cardType, rateNo, policyNo, withdrawMaxRate)
            } else if (withdrawMaxRate == activity.binding.codeEdit.text.toString().trim()) {
                activity.binding.codeEdit.setText("")
            }
        }
    }
}
