/*
 * Holds a code, message and data response whose fields all default to empty strings, so it can be
 * built without arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ImgShowStatusBean(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
):Serializable{
    @Keep
    data class Data(
        val imgShowStatus: String = "",
        val  agentMobilephone: String = ""
    ):Serializable
}
