/*
 * Models a response whose code and message surround a nested Data holding a count and a list of
 * Agent records. All three classes are data classes, so equality, hashing and copy come from their
 * constructor properties. Agent replaces the generated toString with its own text.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so its property
 * names survive in release builds.
 */
@Keep
data class AgentManagerInfo(
    var code: String,
    var `data`: Data,
    var message: String
) {
    @Keep
    data class Data(
        var count: String,
        var `data`: List<Agent>
    ) {
        @Keep
        data class Agent(
            var activityCashSwitch: String,
            var agentLevel: Int,
            var agentName: String,
            var agentNickName: String,
            var agentNo: String,
            var agentNode: String,
            var createTime: String,
            var mobilephone: String,
            var oneAgentNo: String,
            var parentAgentNo: String,
            var profitSwitch: String,
            var saleNo: String,
            var standardCashSwitch: String,
            var monthActiveTotal: String,
            var transAmountMonth: String,
            var changePolicyStatus: Boolean
        ) {
            // Printed under the name "Data"
            override fun toString(): String {
                // Every constructor property is appended in declaration order, including
                // mobilephone, so logging an Agent prints all of them.
                return "Data(activityCashSwitch=" + activityCashSwitch + ", agentLevel=" + agentLevel +
                        ", agentName=" + agentName + ", agentNickName=" + agentNickName + ", agentNo=" + agentNo +
                        ", agentNode=" + agentNode + ", createTime=" + createTime + ", mobilephone=" + mobilephone +
                        ", oneAgentNo=" + oneAgentNo + ", parentAgentNo=" + parentAgentNo +
                        ", profitSwitch=" + profitSwitch + ", saleNo=" + saleNo +
                        ", standardCashSwitch=" + standardCashSwitch + ", monthActiveTotal=" + monthActiveTotal +
                        ", transAmountMonth=" + transAmountMonth + ", changePolicyStatus=" + changePolicyStatus + ")"
            }
        }
    }
}
