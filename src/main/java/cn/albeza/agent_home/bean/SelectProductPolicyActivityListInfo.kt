/*
 * Holds a response code, message and list of product policy activities; these envelope fields are
 * read-only and have no defaults.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectProductPolicyActivityListInfo(
        val code: String,
        val data: List<Data>,
        val message: String
) : Serializable {
    /**
     * All fields default to empty; productPolicyActivityNameStr and productName are read-only,
     * while the other three can be reassigned.
     */
    @Keep
    data class Data(
        // 业务产品政策编号
        var productPolicyActivityNo: String = "",
        // 政策活动编号
        var policyActivityNo: String = "",
        // 政策活动名称
        var productPolicyActivityName: String = "",
        val productPolicyActivityNameStr: String = "",
        // 业务产品名称
        val productName: String = ""
    ) : Serializable
}
