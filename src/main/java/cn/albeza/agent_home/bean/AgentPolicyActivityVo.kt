/*
 * Holds one agent policy group as data classes, with a nested class for each entry of subList.
 * Every property has a default, so either class can be built with no arguments. Most outer fields
 * are nullable but start as empty strings. @Keep marks both classes to be kept by code shrinking,
 * and both implement Serializable, as Java serialization of the whole object needs its subList
 * elements to be serializable too.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AgentPolicyActivityVo(
    /**
     * 策略组编号
     */
    var policyActivityNo: String = "",
    /**
     * 银联policy_activity_no
     */
    var ylPolicyActivityNo: String? = "",
    // 收单机构编号
    var acqNo: String? = "",
    var acqName: String? = "",
    var productPolicyActivityNo: String? = "",//对应通道策略编号
    var productPolicyActivityName: String? = "",//对应通道策略名称
    var defaultStatus: String? = "",//默认策略组
    var activityNos: String? = "",//各个通道的组合编号
    var subList: MutableList<AgentPolicyActivitySubVo>? = mutableListOf(),
) : Serializable {

    /**
     * Unlike most outer fields, every property here is a non-null String that starts empty.
     */
    @Keep
    data class AgentPolicyActivitySubVo(
        /**
         * 策略组名称
         */
        var policyActivityName: String = "",
        /**
         * 策略模板编号
         */
        var policyActivityTemplateNo: String = "",
        /**
         * 模板类型
         */
        var templateType: String = "",
        /**
         * 状态
         */
        var status: String = "",
        /**
         * 开始时间
         */
        var startDate: String = "",
        /**
         * 截止时间
         */
        var endDate: String = "",
        /**
         * 代理商调价
         */
        var agentProfit: String = "",
        /**
         * 代理商调价描述
         */
        var agentProfitStr: String = "",
        /**
         * 扩展参数
         */
        var extraParam: String = "",
        /**
         * 扩展参数文本
         */
        var extraParamText: String = "",
        /**
         * 扩展参数说明
         */
        var extraParamTextStr: String = "",
        ) : Serializable
}
