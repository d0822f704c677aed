/*
 * Models a nested response: code and message wrap a Data payload that describes one group, keyed
 * by vasGroupNo, and holds a list of VasFlow entries with rate, profit, day-range and cycle
 * fields.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class VasFlowDataDetail(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val defaultStatus: String = "",
        val freeDays: String = "",
        val freeDaysStr: String = "",
        val lastEditTime: String = "",
        val merchantCount: String = "",
        val name: String = "",
        val remark: String = "",
        val select: Boolean = false,
        val setMealType: String = "",
        val sourceType: String = "",
        val vasFlow: List<VasFlow> = emptyList(),
        val vasGroupNo: String = ""
    ) {
        /**
         * Numeric values such as vasRate, startDays and endDays are held as strings, so callers
         * must parse them before doing arithmetic.
         */
        @Keep
        data class VasFlow(
            val agentProfit: String = "",
            val agentProfitParent: String = "",
            val agentProfitPercent: String = "",
            val agentProfitPercentParent: String = "",
            val cycleName: String = "",
            val cycleNo: String = "",
            val cycleType: String = "",
            val directAgentProfit: String = "",
            val endDays: String = "",
            val minTransAmount: String = "",
            val payMethod: String = "",
            val setMealType: String = "",
            val startDays: String = "",
            val triggerConditions: String = "",
            val vasRate: String = "",
            val vasRateNo: String = "",
            val vasRateUnit: String = ""
        )
    }
}
