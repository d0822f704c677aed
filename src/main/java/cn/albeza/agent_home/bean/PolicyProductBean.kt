/*
 * Response listing products with their policy counts; every field has a default, so absent values
 * become empty strings, zero or an empty list.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class PolicyProductBean(
    val code: String = "",
    val `data`: List<Data> = listOf(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val policyCount: Int = 0,
        val productName: String = "",
        val productNo: String = ""
    )
}
