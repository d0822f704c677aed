/*
 * Holds the reply to an app version check: a code, a message and nested update details, all
 * serializable with empty-string defaults.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CheckAppVersionBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
): Serializable {
    /**
     * Data must also be Serializable, since the outer bean holds it as a field.
     */
    @Keep
    data class Data(
        val appVersion: String = "",
        val downLink: String = "",
        val updateMsg: String = "",
        val updateType: String = ""
    ): Serializable
}
