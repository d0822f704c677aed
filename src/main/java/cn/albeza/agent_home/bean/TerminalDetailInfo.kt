/*
 * Holds a terminal detail response: a code and message around a Data payload describing one
 * terminal by serial number, agents, merchant, product, hardware, policies and status times. Data
 * nests two list item types, plain policy names and per-channel policy records; all four classes
 * are Serializable so the whole graph can be Java-serialized, and @Keep keeps their members after
 * shrinking.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TerminalDetailInfo(
    var code: String,
    var `data`: Data,
    var message: String
) : Serializable {

    /**
     * Only userNo is nullable and defaulted; every other property must be passed, and serializing
     * fails unless both list objects are themselves serializable.
     */
    @Keep
    data class Data(
        var activityAmount: String,
        var activityTime: String,
        var agentName: String,
        var agentNo: String,
        var agentNode: String,//代理商节点
        var canBindTag: String,
        var directAgentName: String,
        var directAgentNo: String,
        var distributionTime: String,
        var firstSn: String,
        var hardwareModel: String,
        var hardwareType: String,
        var manufacturerCode: String,
        var manufacturerName: String,
        var merchantName: String,
        var merchantNo: String,
        var policyName: String,
        var policyNo: String,
        var productName: String,
        var productNo: String,
        var simcardNetwork: String,
        var sn: String,
        var userNo: String? = "",
        var storageTime: String,
        var terminalStatus: String,
        var policyCategory :String ,
        var commonPolicyName: String ,// 常规政策名称
        var commonPolicyList:List<PolicyNameInfo>, // 常规政策名称列表
        var commonTerminalPolicyInfos:List<CommonTerminalPolicyInfoVo>,

        var ligntupStatus: String,   //灯推广激活状态
        var ligntupTime: String,    //灯推广激活时间
        var productPolicyActivityName: String
    ) : Serializable{

        @Keep
        data class PolicyNameInfo(var policyName: String) : Serializable


        /**
         * Every property defaults to an empty string, so any subset of named arguments works and a
         * no-argument constructor exists.
         */
        @Keep
        data class CommonTerminalPolicyInfoVo(
            var sn: String = "",
            var channelCode: String = "",
            var channelName:String = "",
            var policyNo:String= "",
            var activityCashNo:String= "",
            var remark:String= "",
            var policyName:String= "",
            var activityAmount:String = "",
            var ylPolicyNo: String = "",
            /* 收单平台名称*/
            var acqName:String = "",
            var productPolicyActivityName: String = ""
        ):Serializable
    }
}
