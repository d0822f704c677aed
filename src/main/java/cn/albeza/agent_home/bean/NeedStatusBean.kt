/*
 * Wraps a code, a message and one needStatus string; Data is Serializable so that serializing the
 * wrapper succeeds.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NeedStatusBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
):Serializable{
    @Keep
    data class Data(
        val needStatus: String = ""
    ):Serializable
}
