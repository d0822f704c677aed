/*
 * Holds a response code, message and label/value option list; every field defaults to empty, so it
 * builds without arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectOptionBean(
    val code: String = "",
    val data: List<Data> = listOf(),
    val message: String = ""
):Serializable{
    @Keep
    data class Data(
        val label: String = "",
        val value: String = ""
    ):Serializable
}
