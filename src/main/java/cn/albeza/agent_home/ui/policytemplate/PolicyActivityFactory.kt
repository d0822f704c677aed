package cn.albeza.agent_home.ui.policytemplate

import android.app.Activity
import android.content.Intent
import app.model.SubmitAction
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data
import cn.albeza.agent_home.bean.PolicyTemplateDetailInfo.Data.PolicyDetailInfo

/**
 * 政策编辑入口: the template detail's section rows (PolicyTemplateDetailAct.onClick) enter the template's modify
 * screen. That screen holds every section (trade, activity, value-added …) as a tab under the fragment names below,
 * so the section, model and arguments a row passes only say which row asked.
 */
class PolicyActivityFactory private constructor() {

    companion object {
        const val MODULE_NAME = "policytemplate"
        const val TRADE_COMM_SET_FRAGMENT = "TradeCommissionSetEditFragment"
        const val VAS_SET_FRAGMENT = "VasProfitSetEditFragment"
        const val POLICY_ACTIVITY_SET_FRAGMENT = "AgentPolicyActivityVoSetEditFragment"
        const val ALL_POLICY_ACTIVITY_SET_FRAGMENT = "AgentPolicyActivityVoSetEditFragment"

        private val factory by lazy { PolicyActivityFactory() }

        fun getInstance() = factory
    }

    fun enterActivity(activity: Activity, module: String, fragment: String, model: String?, data: Data,
                      policyDetail: PolicyDetailInfo?, args: List<Any>) {
        activity.startActivity(Intent(activity, PolicyTemplateAddAct::class.java)
            .putExtra("tag", SubmitAction.update.toString()).putExtra("data", data))
    }
}
