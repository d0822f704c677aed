/*
 * Models a batch response whose Data holds a batch number, fail and success counts as strings, and
 * a Vo list pairing each sn with its failReason.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BingUnDingInfo(
    var code: String,
    var data: Data,
    var message: String
):Serializable{
    @Keep
    data class Data(
        var batchNo: String,
        var failNum: String,
        var successNum: String,
        var vos: List<Vo>
    ):Serializable{
        @Keep
        data class Vo(
            var failReason: String,
            var sn: String
        ):Serializable
    }
}
