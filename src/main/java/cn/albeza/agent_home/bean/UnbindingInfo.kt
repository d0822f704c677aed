/*
 * Models an unbinding response: batch number, success and fail counts as strings, and the failure
 * reason for each SN.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @desc  解绑返回的信息
 */
@Keep
data class UnbindingInfo(
        var code: String,
        var `data`: Data,
        var message: String
) : Serializable {
    /**
     * No field has a default, so every value must be supplied at construction.
     */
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
