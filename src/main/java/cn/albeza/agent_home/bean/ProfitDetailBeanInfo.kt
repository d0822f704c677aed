/*
 * Holds a response envelope of code and message around a list of profit detail rows; each field
 * defaults to an empty string or list, and @Keep stops shrinking from renaming them.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ProfitDetailBeanInfo(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val profitDetailList: List<ProfitDetail> = listOf()
    ) {
        /**
         * Amounts and dates stay plain strings, so nothing here parses or checks them.
         */
        @Keep
        data class ProfitDetail(
            val amount: String = "",
            val date: String = "",
            val dateName: String = "",
            val policyName: String = "",
            val policyNo: String = ""
        )
    }
}
