/*
 * Holds a set of string-valued query options as one mutable, Serializable value, so they can be
 * edited and passed between components together.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AgentManagerOptionConfig (
    var agentNo:String,
    var agentValue:String,
    var mobilephone:String,
    var containLevel:String,
    var policyNo:String,
    var policyName:String,
    var saleNo:String,
    var saleName:String,
    var createTimeBegin:String,
    var createTimeEnd:String,
    var profitSwitch:String,
    var activityCashSwitch:String,
    var standardCashSwitch:String,
    var vasProfitSwitch:String,
    var keyWord:String,
    var transSort:String
): Serializable
