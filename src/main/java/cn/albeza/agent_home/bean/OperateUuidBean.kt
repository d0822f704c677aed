/*
 * Wraps a code, a message and one operateUuid string; Data is Serializable too, since serializing
 * the wrapper writes it.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OperateUuidBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
):Serializable{
    @Keep
    data class Data(
        val operateUuid: String = ""
    ):Serializable
}
