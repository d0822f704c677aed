/*
 * Response bean with a list of message and relationKey errors plus policyNo and vasGroupNo; every
 * field defaults to an empty value, so each level can be built with no arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ErrorListInfo(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val errorList: List<Error> = listOf(),
        val policyNo: String = "",
        val vasGroupNo: String = ""
    ) {
        @Keep
        data class Error(
            val message: String = "",
            val relationKey: String = ""
        )
    }
}
