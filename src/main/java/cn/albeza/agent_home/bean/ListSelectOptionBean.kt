/*
 * Models a response made of a code, a message and a list of account options, each holding plain
 * and cipher forms of name, account number and ID card number, plus front and back image URLs.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ListSelectOptionBean(
        val code: String="",
        val `data`: List<Data> = listOf(),
        val message: String=""
) : Serializable {
    /**
     * Since every parameter has a default, Kotlin also emits a no-argument constructor on the JVM,
     * and absent fields come out as empty strings.
     */
    @Keep
    data class Data(
            val accountName: String="",
            val accountNameCipher: String="",
            val accountNo: String="",
            val accountNoCipher: String="",
            val accountType: String="",
            val backUrl: String="",
            val frontUrl: String="",
            val idCardFile: String="",
            val idCardNo: String="",
            val idCardNoCipher: String="",
            val settleCardId: String="",
            val cardId: String=""
    ):Serializable
}
