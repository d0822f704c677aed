/*
 * Holds the input for setting terminal policies in a batch as one serializable data object, with a
 * nested filter for its search criteria; every field has a default, so an instance can be built
 * empty and filled later.
 */
package cn.albeza.agent_home.bean

import java.io.Serializable

/**
 *desc:批量设置终端政策入参
 */
data class SetTerminalPolicyBatchRequestInfo(
    var allSelect: Boolean = false,
    var selectAll: Boolean = false,
    var activityCashNo: String = "",
    var cancelsns: String = "",
    var excludeSn: String = "",
    var policyNo: String = "",
    var commonPolicyNo: String = "",
    var tagSource:String="",
    var channelPolicy:List<ChannelPolicyInfo> = listOf(),
    var sns:String="",
    var snNum:Int=0,
    var selectRows: Int=0,
    var checkNumSkip:Boolean=false,
    var filter: FilterInfo = FilterInfo()
):Serializable{
    /**
     * Must stay Serializable because the outer class holds one in its filter field; if it were
     * not, Java serialization of the request would throw NotSerializableException.
     */
    data class FilterInfo(
        var activityCashNo: String = "",
        var beginSn: String = "",
        var endSn: String = "",
        var policyNo: String = "",
        var productNo: String = "",
        var inputSns:String=""
    ):Serializable
}
