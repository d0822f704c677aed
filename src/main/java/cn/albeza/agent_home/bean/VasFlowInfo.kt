/*
 * Models a response holding a code, a message and a data block whose list entries each carry a
 * nested list of FlowRate items. Every field has a default of an empty string or empty list, so
 * each class can be built with no arguments. Every class is Serializable, so the whole tree can be
 * serialized together.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VasFlowInfo(val code: String = "", val data: Data = Data(), val message: String = "") : Serializable {
    @Keep
    data class Data(
        val list: List<VasFlowData> = listOf(),
        val minIntervalDay: String = ""
    ) : Serializable {
        /**
         * defaultStatus is the only var in these classes, so it can change after construction,
         * which also changes the result of the data class equals and hashCode.
         */
        @Keep
        data class VasFlowData(
            val agentNo: String = "",
            var defaultStatus:String="",
            val vasFlow: List<FlowRate> = listOf(),
            val freeDays: String = "",
            val freeDaysStr: String = "",
            val lastEditTime: String = "",
            val merchantCount: String = "",
            val name: String = "",
            val policyNo: String = "",
            val remark: String = "",
            val setMealType: String = "",
            val sourceType: String = "",
            val vasGroupNo: String = ""
        ):Serializable {
            /**
             * Every FlowRate field is a String that defaults to an empty string.
             */
            @Keep
            data class FlowRate(
                val agentProfit: String = "",
                val agentProfitPercent: String = "",
                val cycleName: String = "",
                val cycleType: String = "",
                val directAgentProfit: String = "",
                val endDays: String = "",
                val minTransAmount: String = "",
                val payMethod: String = "",
                val startDays: String = "",
                val triggerConditions: String = "",
                val vasRate: String = "",
                val vasRateNo: String = "",
                val vasRateUnit: String = ""
            ):Serializable
        }
    }
}
