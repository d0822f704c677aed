/*
 * Holds a response envelope whose payload is a count plus a list of operation detail rows, all
 * fields having defaults so an absent value becomes empty or zero.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class QueryOperDetailBeanInfo(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
) {
    /**
     * Nothing here ties count to data.size, so the two may differ.
     */
    @Keep
    data class Data(
        val count: Int = 0,
        val data: List<OperDetail> = listOf()
    ) {
        /**
         * Fields are all strings, including operType, so no type is enforced here.
         */
        @Keep
        data class OperDetail(
            val batchNo: String = "",
            val policyName: String = "",
            val productName: String = "",
            val showSnDetail: String = "",
            val operType: String = "",
            val sn: String = ""
        ) {
            // String form is printed under the name "Data"
            override fun toString(): String =
                "Data(batchNo=$batchNo, policyName=$policyName, productName=$productName, showSnDetail=$showSnDetail, operType=$operType, sn=$sn)"
        }
    }
}
