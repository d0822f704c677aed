/*
 * Models a response whose Data pairs a tagSource with channels, and each Channel ties a policy and
 * a channel code to its list of AgentPolicyActivityVo entries.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChangeTerminalPolicyActivityListInfo(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    @Keep
    data class Data(
        var tagSource: String = "",//机具修改政策标签
        var channelList: List<Channel> = arrayListOf()
    ) : Serializable {
        /**
         * Lists default to empty but are typed as read-only List.
         */
        @Keep
        data class Channel(
            var policyNo: String = "",//政策编号
            var policyName: String = "",//政策名称
            var channelCode: String = "",
            var channelName: String = "",//通道名称
            var policyActivityList: List<AgentPolicyActivityVo> = arrayListOf()
        ) : Serializable
    }
}
