/*
 * Bundles one flat set of string fields into a single mutable, Serializable value, with generated
 * equals, hashCode, toString and copy that compare and duplicate it field by field.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DaltaTorRequestInfo(
        var sn: String,
        var userId: String,
        var agentNo: String,
        var agentName: String,
        var authenticatedStatus: String,
        var containLevel: String,
        var firstSubmitTimeBegin: String,
        var firstSubmitTimeEnd: String,
        var incomingSource: String,
        var merchantAppNo: String,
        var merchantAppName: String,
        var posReg: String,
        var posRegNo: String,
        var vasGroupNo: String="",
        var vasGroupNoLabel: String="",
        var keyWord: String,
        var merchantStatus: String,
        var policyNo: String,
        var productNo: String,
        var reexamineStatus: String,
        var status: String,
        var transSort: String,
        var merchantReportStatus: String,
        var incomingMethodName: String = "",
        var incomingMethod: String = "",
        var productPolicyActivityNo: String = "",
        var productPolicyActivityNameStr: String = ""
): Serializable
