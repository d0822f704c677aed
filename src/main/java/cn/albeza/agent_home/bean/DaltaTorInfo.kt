/*
 * Models a response made of a code and a message around a Data that holds a count string and a
 * list of agent records. Each record carries agent numbers, level, names, phone, creation time and
 * switch values. Each class is marked @Keep so its property names survive code shrinking.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class DaltaTorInfo(
    val code: String,
    val `data`: Data,
    val message: String
) {
    @Keep
    data class Data(
        val count: String,
        val `data`: List<Data>
    ) {
        @Keep
        data class Data(
            val activityCashSwitch: String,
            val agentLevel: Int,
            val agentName: String,
            val agentNickName: String,
            val agentNo: String,
            val agentNode: String,
            val createTime: String,
            val mobilephone: String,
            val oneAgentNo: String,
            val parentAgentNo: String,
            val profitSwitch: String,
            val saleNo: String,
            val standardCashSwitch: String
        )
    }
}
