/*
 * Holds the reply to a batch merchant update: a code and message around one Data object that gives
 * success and error counts as strings and a list of failures.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerServiceBatchUpdateInfo(
        var code: String,
        var `data`: Data,
        var message: String
) : Serializable {
    @Keep
    data class Data(
            var errorCount: String,
            var errors: List<Errors>,
            var message: String,
            var status: Boolean,
            var successCount: String
    ) : Serializable {
        /**
         * Each entry names one merchant that failed and its own message; every nested type is
         * Serializable, since Java serialization must reach the whole object graph.
         */
        @Keep
        data class Errors(
                var merchantName: String,
                var merchantNo: String,
                var message: String
        ) : Serializable
    }
}
