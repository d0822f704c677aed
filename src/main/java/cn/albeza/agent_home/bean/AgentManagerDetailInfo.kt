/*
 * Wraps one agent's detail record in a code and message envelope, with both the envelope and its
 * nested Data marked Serializable so an instance can be written out as an object.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The annotation keeps the class and its members from being removed or renamed when the code is
 * shrunk.
 */
@Keep
data class AgentManagerDetailInfo(
    val code: String,
    val data: Data,
    val message: String
): Serializable{
    /**
     * Only agentDetailCount is var, so it can be replaced after construction. agentPolicyList is a
     * val MutableList, so its items can still change in place.
     */
    @Keep
    data class Data(
        val activityCashSwitch: String,
        val address: String,
        val agentLevel: String,
        val agentName: String,
        val agentNickName: String,
        val agentNo: String,
        val agentNode: String,
        val agentPolicyList: MutableList<PolicyTemplateDetailInfo.Data>,
        val cityCode: String,
        val contactName: String,
        val createTime: String,
        val districtCode: String,
        val mobilephone: String,
        val mobilephoneDecrypt: String,
        val oneAgentNo: String,
        val orgTag: Boolean = false,
        val parentAgentName: String,
        val parentAgentNo: String,
        val profitSwitch: String,
        val provinceCode: String,
        val remark: String,
        val saleName: String,
        val saleNo: String,
        val standardCashSwitch: String,
        val vasProfitSwitch: String,
        var agentDetailCount: AgentDetailCountInfo.Data,
        /**
         * 是否展示通⽤政策模版新增开关 0-隐藏 1-展示
         */
        val showCommonPolicySwitch: String? = "0"
    ): Serializable
}
