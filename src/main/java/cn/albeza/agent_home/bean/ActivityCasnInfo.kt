/*
 * Models a response listing activity cash entries, each with amount, name, number and default
 * status.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ActivityCasnInfo(
    val code: String = "",
    val data: List<Data> = listOf(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val activityAmount: String = "",
        val activityCashName: String = "",
        val activityCashNo: String = "",
        val defaultStatus: String = ""
    )
}
