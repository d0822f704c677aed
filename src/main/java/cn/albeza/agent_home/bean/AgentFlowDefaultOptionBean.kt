/*
 * Holds a code, a message and data whose list carries only option names. @Keep leaves these names
 * intact through code shrinking.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * 代理商默认流量费套餐选项 (vasFlowInfo/agentFlowDefaultList)
 */
@Keep
data class AgentFlowDefaultOptionBean(
    val code: String,
    val `data`: Data,
    val message: String
) {
    @Keep
    data class Data(
        val vasFlowDefaultStatusData: List<VasFlowDefaultStatusData>
    ) {
        @Keep
        data class VasFlowDefaultStatusData(
            val name: String
        )
    }
}
