/*
 * Holds a set of text criteria, such as paired begin/end SN and activity-time bounds, agent,
 * policy, product and status fields, as one mutable record. Each field can be changed after
 * construction, and Serializable lets the whole object be written with Java serialization.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DevTerminalListRequestInfo(
        var activityStandardStatus: String,
        var agentNo: String,
        var agentName: String,
        var beginActivityTime: String,
        var beginSn: String,
        var dataType: String,
        var endActivityTime: String,
        var endSn: String,
        var hardwareType: String,
        var hardwareTypeName: String,
        var hpNo: String,
        var hpName: String,
        var merchantItem: String,
        var userid: String,

        var mobilePhone: String,
        var policyNo: String,
        var policyName: String,
        var activityCashName: String,
        var activityCashNo: String,
        var productNo: String,
        var productName: String,

        var searchType: String,
        var simcardNetwork: String,
        var sns: String,
        var terminalStatus: String,
        var inputSns: String) : Serializable {
}
