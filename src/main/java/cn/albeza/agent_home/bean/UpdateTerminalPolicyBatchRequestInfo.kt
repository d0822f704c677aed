/*
 * Holds the request body for changing terminal policies in bulk, either by listed comma-separated
 * keys or by selecting everything with a filter. Every field is mutable with an empty default, so
 * callers can fill it step by step. The nested filter carries the query criteria, and both types
 * are Serializable so the whole object can be passed as one value.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

/**
 * 批量修改政策请求数据
 */
data class UpdateTerminalPolicyBatchRequestInfo(
    var allSelect: Boolean = false,     //是否全选
    var activityCashNo: String = "", // 集合多项主键，用逗号隔开
    var policyActivityNo:String ="", //政策活动编号
    var tagSource:String = "",  //政策来源
    var batch: Boolean = false, // 是否批量修改生效类型（true）,政策类别（false）
    var channelPolicy: List<ChannelPolicyInfo> = emptyList(), //渠道政策
    var cancelsns:String = "",
    var cancelSns:String ="",   //不修改SNS
    var policyNo: String = "",
    var sns: String = "",
    var snNum: Int = 0,
    var checkNumSkip: Boolean = false,
    var filter: FilterInfo =FilterInfo(),    //查询参数
    var policyActivityList: List<Map<String, String?>> = emptyList(),     //活动入参
    ) : Serializable {

    /**
     * These are the query criteria nested in the request. Every field defaults to an empty string,
     * so unset criteria are never null.
     */
    data class FilterInfo(
        var activityCashNo: String = "", // 集合多项主键，用逗号隔开
        var policyActivityNo: String = "", //	政策活动编号
        var beginSn: String = "",
        var endSn: String = "",
        var policyNo: String = "",
        var productNo: String = "",
        var inputSns: String = "",
        var tagSource: String = "",     //  政策来源
        var type: String = ""
    ) : Serializable

}
