/*
 * Holds a response of code, message and a list of linked agents, each with name, number and link
 * status; every field has a default, so all three classes can be built without arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SwitchAgentBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    @Keep
    data class Data(
        val agentLinkList: List<AgentLink> = emptyList(),
        val agentLinkStatus: Boolean? = false
    ) : Serializable {
        @Keep
        data class AgentLink(
            val agentName: String = "",
            val agentNo: String = "",
            val linkAgentStatus: Boolean? = false
        ) : Serializable
    }
}
