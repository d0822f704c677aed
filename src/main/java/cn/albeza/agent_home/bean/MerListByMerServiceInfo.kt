/*
 * Models a merchant-list response: a code and a message around a Data that holds an Int count and
 * a list of merchant records with agent, policy and rate fields. Every level is Serializable, so
 * the whole tree can be serialized together.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerListByMerServiceInfo(
    var code: String,
    var `data`: Data,
    var message: String
) : Serializable {
    @Keep
    data class Data(
        var count: Int,
        var `data`: List<Data>
    ) : Serializable {
        @Keep
        data class Data(
            var agentNo: String,
            var merchantName: String,
            var merchantNo: String,
            var oneAgentNo: String,
            var policyName: String,
            var policyNo: String,
            var isCheck:Boolean = false,
            var rateStr:String,
        ) : Serializable
    }
}
