/*
 * Holds a response of per-day account statistics: a code and message wrap Data, whose list holds
 * one DayStatistic per date, each carrying its account serial entries. Every nested class
 * implements Serializable because Java serialization of the outer object fails if any reachable
 * field's type does not, and @Keep stops code shrinking from removing or renaming these classes.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FindAccountSerialInfoSumByDayInfo(
    var code: String,
    var data: Data,
    var message: String
) : Serializable {
    /**
     * count is kept as a String, and nothing here checks it against the size of the day list.
     */
    @Keep
    data class Data(
        var count: String,
        var data: List<DayStatistic>
    ) : Serializable {
        /**
         * All amounts and the date stay as unparsed strings, so callers must convert them before
         * doing arithmetic.
         */
        @Keep
        data class DayStatistic(
            var accountSerialInfoList: List<AccountSerialInfo>,
            var inAmount: String,
            var outAmount: String,
            var statisticDate: String,
            var toBeDeductedAmount: String,
            var receivableAmount: String
        ) : Serializable {
            // Printed under the name "Data", as the serialized form expects
            override fun toString(): String =
                "Data(accountSerialInfoList=$accountSerialInfoList, inAmount=$inAmount, outAmount=$outAmount, " +
                    "statisticDate=$statisticDate, toBeDeductedAmount=$toBeDeductedAmount, " +
                    "receivableAmount=$receivableAmount)"

            /**
             * Each entry records the balance, available balance and freeze amount both before and
             * after its bookAmount is booked.
             */
            @Keep
            data class AccountSerialInfo(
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
                var policyName: String,
                var policyNo: String,
                var accountName: String,
            ): Serializable
        }
    }
}
