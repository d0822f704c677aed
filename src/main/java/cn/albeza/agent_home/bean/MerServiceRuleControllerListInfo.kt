/*
 * Models a nested response: a code and message wrapping Data, which holds a count and a list of
 * rule records. Every level implements Serializable, so the whole tree serializes together.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerServiceRuleControllerListInfo(
    var code: String,
    var data: Data,
    var message: String
): Serializable {
    @Keep
    data class Data(
        var count: Int,
        var `data`: List<MerServiceRuleControllerListInfo.Data.Data>
    ): Serializable {
        @Keep
        data class Data(
            var agentNo: String,
            var directAgentName: String,
            var directAgentNo: String,
            var freeDays: String,
            var groupType: String,
            var groupTypeName: String,
            var hardwareType: String,
            var hardwareTypeName: String,
            var id: String,
            var lastUpdateTime: String,
            var lastUpdaterName: String,
            var lastUpdaterNo: String,
            var policyName: String,
            var policyNo: String,
            var rate: String,
            var ruleStr: String,
            var ruleType: String,
            var startDate: String,
            var startType: String
        ): Serializable
    }
}
