/*
 * Holds an agent data query's filter choices as one mutable value; every field except
 * isThirdPartyData, which defaults to false, must be passed in.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataAgentRequestInfo(
    var isThirdPartyData: Boolean = false,
    var agentNo: String,
    var agentName: String,
    var dataRangeNo: String,
    var dataRangeName: String,
    var dateTypeIndex: Int,
    var selectTypeIndex: Int,
    var dateMonthType: String,
    var checkTypeName: String,
    var beginActivityTime: String,
    var endActivityTime: String,
    var productNo: String,
    var productName: String,
    var policyNo: String,
    var policyName: String,
    var transactionStatus: String
) : Serializable
