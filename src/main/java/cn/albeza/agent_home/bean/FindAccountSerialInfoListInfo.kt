/*
 * Holds a paged ledger response. A code-and-message envelope wraps a count and a list of entries.
 * Each entry records a booking's amount, type, status and the balances before and after it.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class FindAccountSerialInfoListInfo(
    var code: String,
    var `data`: Data,
    var message: String
) : java.io.Serializable {
    /**
     * Java serialization walks into this object from the outer one, so it must also be
     * Serializable.
     */
    @Keep
    data class Data(
        var count: Int,
        var `data`: List<Data>
    ) : java.io.Serializable{
        /**
         * Amounts, balances and times are all strings, so callers must parse them before doing
         * arithmetic or ordering.
         */
        @Keep
        data class Data(
            var accountTypeName: String,
            var accountTypeNo: String,
            var afterAvailableBalance: String,
            var afterBalance: String,
            var afterFreezeAmount: String,
            var beforeAvailableBalance: String,
            var beforeBalance: String,
            var beforeFreezeAmount: String,
            var bookAmount: String,
            var bookMsg: String,
            var bookStatus: String,
            var bookType: String,
            var busiName: String,
            var busiNo: String,
            var createTime: String,
            var originOrderNo: String,
            var policyNo: String
        ) : java.io.Serializable
    }

}
