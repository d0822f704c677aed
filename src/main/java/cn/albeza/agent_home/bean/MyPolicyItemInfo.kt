/*
 * Holds a code, a message and a list of policy entries; since every property has a default, Kotlin
 * also generates a no-argument constructor.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MyPolicyItemInfo(
    val code: String = "",
    val data: List<Data> = listOf(),
    val message: String = ""
) {
    /**
     * The last five properties are var, so a Data can be changed after construction, and that also
     * changes its equals and hashCode results.
     */
    @Keep
    data class Data(
        val id: Int = 0,
        val agentNo: String = "",
        val createTime: String = "",
        val policyName: String = "",
        val policyNo: String = "",
        val productName: String = "",
        val productNo: String = "",
        val defaultStatus: String = "",
        val templateNo: String = "",
        val templateName: String = "",
        val agentCustomShow: Boolean = false,
        var linkGroupPolicyName: String = "",
        var linkGroupPolicyNo: String = "",
        var linkGroupPolicyShow: Boolean = false,
        var policyCategory: String = "",
        var defaultPolicyActivityShow: Boolean = false
    )
}
