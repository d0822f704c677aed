/*
 * Handles a tap in the policy popup by writing the chosen policy into the fragment's label and
 * terminal list request.
 */
package agent.devmanager.issued

import android.view.View
import agent.policy.util.PopupUtils
import cn.albeza.agent_home.bean.AgentPolicySaleInfo
import com.chad.library.adapter.base.BaseQuickAdapter

/** Applies the picked policy as list filter and reloads the list. */
internal class PolicySelectListener(
    private val fragment: DevManagerChangeStandardFragment,
) : PopupUtils.OnPopupItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast throws if the adapter is null or the row is not an AgentPolicySaleInfo.Data.
        val bean = adapter?.data?.get(position) as AgentPolicySaleInfo.Data
        // The all-policies entry blanks both request fields instead of storing its own number and
        // name; the label shows its name either way.
        if ("全部政策" == bean.policyName) {
            fragment.dataBinding.tvTransactionType.text = bean.policyName
            fragment.mDevTerminalListRequestInfo.policyNo = ""
            fragment.mDevTerminalListRequestInfo.policyName = ""
        } else {
            fragment.dataBinding.tvTransactionType.text = bean.policyName
            fragment.mDevTerminalListRequestInfo.policyNo = bean.policyNo
            fragment.mDevTerminalListRequestInfo.policyName = bean.policyName
        }
        // Runs after both request fields are set, so the reload sees the chosen policy.
        fragment.resetList()
    }
}
