/*
 * Nested Serializable data classes model a batch response: a code and message wrap a batch number,
 * two counts and per-device entries.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 批量设备操作结果
 */
@Keep
data class DevOperResultInfo(
    var code: String,
    var data: Data,
    var message: String
) : Serializable {
    /**
     * Both counts are Strings, so callers must parse them.
     */
    @Keep
    data class Data(
        var batchNo: String,
        var failNum: String,
        var successNum: String,
        var vos: List<Vo>,
        var resultType: String
    ) : Serializable {
        /**
         * One entry per sn, with its failReason text.
         */
        @Keep
        data class Vo(
            var sn: String,
            var failReason: String
        ) : Serializable
    }
}
