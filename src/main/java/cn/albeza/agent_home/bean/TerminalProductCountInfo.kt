/*
 * Holds a response code, message and per-product terminal counts, all Serializable, with every
 * field required at construction.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TerminalProductCountInfo(
    var code: String,
    var `data`: List<Data>,
    var message: String
) : Serializable {
    @Keep
    data class Data(
        var productName: String,
        var productNo: String,
        var terminalCount: String,
    ) : Serializable
}
