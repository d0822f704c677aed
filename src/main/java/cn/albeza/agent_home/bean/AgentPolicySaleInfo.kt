/*
 * Models a response envelope made of a code, a message and a mutable list of Data records. Each
 * record pairs names with numbers for agent, policy, sale, template, product and business, and
 * adds a label and a value. Both classes implement Serializable, so instances can go through Java
 * serialization.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AgentPolicySaleInfo(
    var code: String,
    var data: MutableList<Data>,
    var message: String
) : Serializable {
    /**
     * Every field defaults to an empty string, so Data() can be built with no arguments; label and
     * value are val and cannot be reassigned.
     */
    @Keep
    data class Data(
        var agentName: String = "",
        var agentNo: String = "",
        var policyName: String = "",
        var policyNo: String = "",
        var saleName: String = "",
        var saleNo: String = "",
        var templateName: String = "",
        var templateNo: String = "",
        var productName: String = "",
        var productNo: String = "",
        var busiName: String = "",
        var busiNo: String = "",
        val label: String = "",
        val value: String = ""
    ) : Serializable
}
