/*
 * Immutable data holder for one agent account record: identity, agent hierarchy numbers, contact
 * details and login token.
 */
package cn.albeza.agent_login.bean

data class CommonBean(
    val agentLevel: Int,
    val agentName: String,
    val agentNo: String,
    val agentNode: String,
    val email: String,
    val id: Int,
    val loginName: String,
    val loginToken: String,
    val mobilephone: String,
    val oneAgentNo: String,
    val parentAgentNo: String,
    val userId: String,
)
