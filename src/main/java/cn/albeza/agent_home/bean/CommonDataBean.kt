/*
 * A Serializable response with a code, a message and a Data remark; no argument has a default, so
 * all must be given.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonDataBean(
    var code: String,
    var `data`: Data,
    var message: String
):Serializable {
    @Keep
    data class Data(var remark: String) :Serializable
}
