/*
 * Handles the Intent returned from a policy pick. It stores the chosen number in a shared
 * reference, resets the selection flags on policies and their cash options, and refreshes one
 * adapter row. The helper result fragment is removed whether or not a result arrived.
 */
package agent.devmanager.issued

import app.navigation.ActivityResultFragment
import android.app.Activity
import android.content.Intent
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PolicyResultApplier(
    private val activity: Activity,
    private val resultFragment: ActivityResultFragment,
    private val policyNo: Ref.ObjectRef<String?>,
    private val policyList: List<CommonPolicyRespVo>,
    private val fragment: DevManagerIssuedPublicFragment,
    private val position: Int,
) : Function1<Intent?, Unit>, Lambda<Unit>(1) {
    override fun invoke(result: Intent?) {
        if (result != null) {
            result.getStringExtra("name").toString()
            // getStringExtra gives null for a missing extra, and toString turns that into the text
            // "null". After this line, policyNo.element is therefore never null.
            policyNo.element = result.getStringExtra("no").toString()
            policyList.forEachIndexed { _, policy ->
                policy.select = policy.policyNo == policyNo.element
                // Cash options are reset for every policy, not only the chosen one. Entries with
                // defaultStatus 1 become selected, and any other value, such as 0, clears select.
                policy.commonCashRespVoList.forEach { cashItem ->
                    cashItem.select = cashItem.defaultStatus == 1
                }
            }
            // A null adapter raises UninitializedPropertyAccessException, the same error as
            // reading a lateinit property before it is set.
            val adapter = fragment.mCommonBaseAdapter
                ?: throw UninitializedPropertyAccessException("lateinit property mCommonBaseAdapter has not been initialized")
            adapter.notifyItemChanged(position)
        }
        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved.
        activity.getFragmentManager().beginTransaction()
            .remove(resultFragment)
            .commitAllowingStateLoss()
    }
}
