/*
 * Applies a policy chosen on another screen. It stores the policy's number on the activity, marks
 * the matching policy and resets every cash option to its default. It then redraws the row and
 * removes the result fragment.
 */
package cn.albeza.agent_home.ui.devmanager

import android.app.Activity
import android.content.Intent
import app.navigation.ActivityResultFragment
import cn.albeza.agent_home.bean.CommonChannelRespVoBeanInfo

class PolicyResultHandler(private val activity: Activity,
                          private val fragment: ActivityResultFragment,
                          private val act: SetMarketingPolicyAct,
                          private val policyList: List<CommonChannelRespVoBeanInfo.Data.CommonChannelRespVo.CommonPolicyRespVo>,
                          private val position: Int) : Function1<Intent?, Unit> {

    override fun invoke(intent: Intent?) {
        // A null intent changes no selection, but the fragment is still removed below.
        if (intent != null) {

            val name = "${intent.getStringExtra("name")}"
            // The template turns a missing extra into the text "null", which matches only a
            // policyNo equal to that text.
            act.commonPolicyNo = "${intent.getStringExtra("no")}"

            policyList.forEach {
                it.select = it.policyNo == act.commonPolicyNo
                it.commonCashRespVoList.forEach { cashVo ->
                    cashVo.select = cashVo.defaultStatus == 1
                }
            }
            act.commonBaseAdapter.notifyItemChanged(position)
        }
        // commitAllowingStateLoss lets the removal go through even after the activity state has
        // been saved.
        activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
