/*
 * Handles the result of picking a policy. It stores the chosen policy number, selects the matching
 * policy in the row's list, resets every policy's cash options to their defaults, redraws the row,
 * and then detaches the helper result fragment.
 */
package agent.devmanager.issued

import android.app.Activity
import android.content.Intent

import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo

import app.navigation.ActivityResultFragment

import kotlin.jvm.internal.Ref

class PolicyResultHandler(
    private val activity: Activity,
    private val activityResultFragment: ActivityResultFragment,
    private val selectedPolicyNo: Ref.ObjectRef<String>,
    private val policyList: List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo>,
    private val fragment: ChangeMarketingPolicyPublicFragment,
    private val position: Int
) : (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
        onResult(intent)
    }

    private fun onResult(intent: Intent?) {
        intent?.let {
            it.getStringExtra("name").toString()
            // Writing into the shared Ref makes the new number visible to every holder of the same
            // ObjectRef. A missing "no" extra becomes the text "null" through toString().
            selectedPolicyNo.element = it.getStringExtra("no").toString()
            policyList.forEachIndexed { index, entity ->
                entity.select = entity.policyNo == selectedPolicyNo.element
                // Cash options are reset for every policy, not only the selected one, so only
                // options with defaultStatus 1 stay selected.
                entity.commonCashRespVoList.forEach { cash ->
                    cash.select = cash.defaultStatus == 1
                }
            }
            fragment.mCommonBaseAdapter.notifyItemChanged(position)
        }
        // This runs even when the intent is null, so the helper fragment is removed on cancel as
        // well. commitAllowingStateLoss avoids an exception if state has already been saved.
        activity.fragmentManager.beginTransaction().remove(activityResultFragment).commitAllowingStateLoss()
    }
}
