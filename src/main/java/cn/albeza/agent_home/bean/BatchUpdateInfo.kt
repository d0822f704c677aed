/*
 * Models a batch-update response: a code and message wrapping Data, which carries success and
 * error counts and one Errors entry per failed sn.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BatchUpdateInfo(
    var code: String,
    var data: Data,
    var message: String
):Serializable{
    @Keep
    data class Data(
        var errorCount: String,
        var errors: List<Errors>,
        var message: String,
        var status: Boolean,
        var successCount: String
    ):Serializable{
        @Keep
        data class Errors(
            var sn: String,
            var message: String
        ):Serializable
    }
}
