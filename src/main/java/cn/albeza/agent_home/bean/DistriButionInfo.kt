/*
 * Serializable beans for a batch response: a code and message around a batchNo, success and
 * failure counts held as strings, and failure reasons per sn.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DistriButionInfo(
    var code: String,
    var `data`: Data,
    var message: String
) : Serializable {
    @Keep
    data class Data(
        var batchNo: String,
        var failNum: String,
        var successNum: String,
        var vos: List<Vo>
    ) : Serializable {
        @Keep
        data class Vo(
            var failReason: String,
            var sn: String
        ) : Serializable
    }
}
