/*
 * Holds a withdrawal response as a code, a message and a nested Data payload; both classes are
 * Serializable, so instances can be passed whole.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WithdrawalInfo (
    var code: String,
    var data:Data,
    var message: String
) : Serializable {
    @Keep
    data class Data (
        var withdrawalStatus: Boolean,
        var serviceNo: String,
        var signVerify: String,
        var signFlag: String,
        var signTitle: String,
        var signMessage: String,
        var signAgreement: String
    ) : Serializable
}
