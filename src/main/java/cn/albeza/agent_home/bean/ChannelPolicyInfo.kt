/*
 * Holds a channelCode with its policy and activity values, all stored as strings with empty
 * defaults.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

data class ChannelPolicyInfo(
    var activityAmount: String = "",
    var activityCashNo: String = "",
    var channelCode: String = "",
    var policyName: String = "",
    var policyNo: String = ""
) : Serializable
