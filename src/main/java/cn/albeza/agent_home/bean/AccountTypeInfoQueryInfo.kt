/*
 * Models a response with a code, a message and a list of account type records.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AccountTypeInfoQueryInfo(
        var code: String,
        var data: List<Data>,
        var message: String
): Serializable {
        /**
         * Data must be Serializable too, or serializing the parent fails on its list.
         */
        @Keep
        data class Data(
                var accountTypeNo: String,
                var accountTypeName: String,
                var linkSystem: String,
                var userType: String
        ): Serializable
}
