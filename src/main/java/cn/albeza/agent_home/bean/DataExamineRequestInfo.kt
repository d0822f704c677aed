/*
 * Holds a data examination query's filters, with organ and first-submit time range, as one mutable
 * value.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * isThirdPartyData comes last and defaults to false, so positional calls can leave it out.
 */
@Keep
data class DataExamineRequestInfo(
    var dataRangeNo: String,
    var dataRangeName: String,
    var agentNo: String,
    var agentName: String,
    var organNo: String,
    var organName: String,
    var policyNo: String,
    var policyName: String,
    var productNo: String,
    var productName: String,
    var firstSubmitTimeBegin: String,
    var firstSubmitTimeEnd: String,
    var isThirdPartyData: Boolean = false
) : Serializable
