/*
 * Models a transaction-detail response: a code and message around a nested Data record that holds
 * the transaction's parties, device, payment type, settlement and fee details. Every property
 * defaults to an empty string or an empty Data, so a response that lacks fields still builds a
 * full object.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class TransDetailBean(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val activityTransFlag: String = "",
        val addFlowFeeFlag: String = "",
        val addServiceFeeFlag: String = "",
        val agentName: String = "",
        val agentNo: String = "",
        val createTime: String = "",
        val deviceSn: String = "",
        val directAgentName: String = "",
        val directAgentNo: String = "",
        val merchantName: String = "",
        val userNo: String = "",
        val merchantNo: String = "",
        val payMethodName: String = "",
        val payTypeGroupName: String = "",
        val payTypeParentName: String = "",
        val policyName: String = "",
        val productName: String = "",
        val settleFee: String = "",
        val settleStatusName: String = "",
        val failMsg: String = "",
        val settleTypeName: String = "",
        val transAmount: String = "",
        val transAccountNo: String = "",
        val cardType: String = "",
        val cardTypeName: String = "",
        val transFee: String = "",
        val transOrderNo: String = "",
        val transRate: String = "",
        val transStatusName: String = "",
        val payType: String = "",
        val payTypeName: String = "",
        val addPremiumFeeFlag:String = "",
    )

}
