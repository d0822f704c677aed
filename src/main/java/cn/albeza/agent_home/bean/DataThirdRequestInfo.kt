/*
 * Bundles third-party statistics filter choices into one mutable Serializable object; only
 * isThirdPartyData has a default, true, so every other field must be passed.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataThirdRequestInfo(
    /**
     * 三方数据统计标识 三方数据统计传true
     */
    var isThirdPartyData: Boolean = true,
    var organNo: String,
    var organName: String,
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
    var transactionStatus: String,
) : Serializable
