/*
 * Models a batch-change reply in which code and message surround a batch number, success and
 * failure counts, and a list of per-item failures, with every nested level being Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChangeActivityInfo(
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
        /**
         * Pairs sn with its failReason; failNum is a separate string and is not computed from the
         * size of vos.
         */
        @Keep
        data class Vo(
                var failReason: String,
                var sn: String
        ) : Serializable
    }
}
