/*
 * Wraps a code, a message and a nested authCheckChannel string; every field defaults to empty, and
 * both classes are Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthCheckChannelBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    @Keep
    data class Data(
        val authCheckChannel: String = ""
    ):Serializable
}
