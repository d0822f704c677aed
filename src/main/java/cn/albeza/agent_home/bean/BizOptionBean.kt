/*
 * Models a label/value option list response; every field has a default, so constructing it without
 * arguments gives empty strings and an empty list.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BizOptionBean(
    val code: String = "",
    val data: List<Data> = emptyList(),
    val message: String = ""
):Serializable {
    @Keep
    data class Data(
        val label: String = "",
        val value: String = "",
        var checked:Boolean = false
    ): Serializable
}
