/*
 * Bundles transaction query filters into one mutable Serializable object; isThirdPartyData
 * defaults to false here, the opposite of DataThirdRequestInfo.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataTransactionRequestInfo(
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
    var isThirdPartyData : Boolean =false
) : Serializable
