/*
 * Response envelope whose only payload field is terminalNum, kept as a string.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class QueryOperLogCountInfo(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val terminalNum: String = ""
    )
}
