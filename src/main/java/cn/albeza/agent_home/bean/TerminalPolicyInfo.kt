/*
 * Holds a response code, message and a counted list of policy entries; constructor defaults give
 * an empty string, zero or empty list for any omitted argument.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class TerminalPolicyInfo(
    val code: String="",
    val data: Data= Data(),
    val message: String=""
) {
    @Keep
    data class Data(
        val count: Int=0,
        val `data`: MutableList<Data> = mutableListOf()
    ) {
        /**
         * Within Data this name refers to this inner type, so the list above holds these entries.
         */
        @Keep
        data class Data(
            val activityAmount: String="",
            val activityCashNo: String="",
            val policyName: String="",
            val policyNo: String="",
            val productName: String="",
            val productNo: String="",
            var isCheck: Boolean = false,//是否选中
            val sn: String="",
            val activityAmountStr: String="",
            val policyCategory: String="",
            val productPolicyActivityNameStr: String="",
        )
    }
}
