/*
 * Models a response holding a code, a message and a nested data payload with one custom flow
 * section and one range section. Every property has a default, so each level can be built with no
 * arguments, and none of the property types is nullable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VasFlowInfoPreInfo(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {

    @Keep
    data class Data(
        val agentCustomFlow: AgentCustomFlow = AgentCustomFlow(),
        val modifiableRange: ModifiableRange = ModifiableRange()
    ) : Serializable {

        /**
         * Fields declared var can be edited in place. Data class equals and hashCode read them, so
         * changing one changes the object's hash; don't mutate an instance while it is a hash set
         * member or map key.
         */
        @Keep
        data class AgentCustomFlow(
            val agentNo: String = "",
            val vasFlow: List<FlowRate> = listOf(),
            var freeDays: String = "",      // 免费天数
            var name: String = "",
            val policyNo: String = "",
            var remark: String = "",
            val setMealType: String = "",
            val vasGroupNo: String = "",
            val setConfigType: String = "",
        ) : Serializable {

            /**
             * errorMsg is part of equals like every other field, so two rates that match
             * everywhere else are unequal when only errorMsg differs.
             */
            @Keep
            data class FlowRate(
                val agentProfit: String = "",
                val agentProfitPercent: String = "",
                val cycleName: String = "",     // 周期名称
                val cycleNo: String = "",
                val cycleType: String = "",
                val directAgentProfit: String = "",
                var endDays: String = "",
                var minTransAmount: String = "",
                val payMethod: String = "",
                var startDays: String = "",
                var triggerConditions: String = "",
                var vasRate: String = "",               // 流量费
                val vasRateNo: String = "",             // 流量费率编号
                val vasRateUnit: String = "",           // 流量费单位
                var errorMsg: String = "",
            ) : Serializable
        }

        /**
         * Every field in this section is val, so changing a range means building a new instance
         * with copy.
         */
        @Keep
        data class ModifiableRange(
            val cycleDaysList: List<String> = listOf(),
            val freeDaysList: List<String> = listOf(),
            val minIntervalDay: Int = 0,
            val minTransAmountsList: List<String> = listOf(),
            val vasGroupNo: String = "",
            val vasRatesList: List<VasRates> = listOf()
        ) : Serializable {

            @Keep
            data class VasRates(
                val agentProfit: String = "",
                val agentProfitPercent: String = "",
                val directAgentProfit: String = "",
                val vasRate: String = ""
            ) : Serializable
        }
    }
}
