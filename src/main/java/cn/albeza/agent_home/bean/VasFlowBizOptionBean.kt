/*
 * Holds a reply whose data wraps a count and a list of selectable options, each defaulting to
 * empty.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class VasFlowBizOptionBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val count: Int = 0,
        val data: List<Option> = emptyList()
    ) {
        @Keep
        data class Option(
            val label: String = "",
            val value: String = "",
            var checked: Boolean = false
        )
    }
}
