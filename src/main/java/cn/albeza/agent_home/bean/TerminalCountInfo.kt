/*
 * Holds a mutable response of code, message and terminal totals; the counts are strings, so
 * arithmetic on them needs parsing first.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TerminalCountInfo(
    var code: String,
    var `data`: Data,
    var message: String
) : Serializable {
    /**
     * Only the booleans other than directOrg, and configType, have defaults, so Data has no
     * no-argument constructor.
     */
    @Keep
    data class Data(
        var allBindNum: String,
        var allTerminalCount: String,
        var allUnbindNum: String,
        var bindNum: String,
        var changeActivityNum: String,
        var distributeNum: String,
        var rebindingNum: String,
        var recoverNum: String,
        var unbindingNum: String,
        var updateTerminalPolicyShow: Boolean = false,
        var directOrg: Boolean,
        var settingTerminalPolicyShow: Boolean = false,
        var policyActivityShow: Boolean = false,
        var unBindFun035: Boolean = false,
        var configType:String = ""
    ) : Serializable
}
