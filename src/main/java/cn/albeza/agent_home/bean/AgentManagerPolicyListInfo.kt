/*
 * Wraps a list of policy template entries with a response code and message.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class AgentManagerPolicyListInfo(
    val code: String,
    val `data`: List<PolicyTemplateDetailInfo.Data>,
    val message: String
)
