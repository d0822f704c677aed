/*
 * Models a transaction report reply: a code and message wrap dated totals, each broken down by
 * parent pay type, with amounts held as strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataReportFormTransInfo(
    var code: String,
    var data: Data,
    var message: String
): Serializable {

    @Keep
    data class Data(
        var transOneList: List<TransOne>
    ): Serializable {

        /**
         * transCountList is mutable, so entries can be added or removed in place after the reply
         * is built.
         */
        @Keep
        data class TransOne(
            var amount: String,
            var date: String,
            var dateName: String,
            var transCountList: MutableList<TransCount>
        ): Serializable {

            @Keep
            data class TransCount(
                var amount: String,
                var payTypeParent: String,
                var payTypeParentName: String
            ): Serializable
        }
    }
}
