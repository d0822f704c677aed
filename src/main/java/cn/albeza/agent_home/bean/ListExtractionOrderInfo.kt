/*
 * Models a response made of a code, a message and a page of extraction orders, where a count sits
 * beside the list of order records; every value, amounts and times included, is kept as a String.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ListExtractionOrderInfo(
        var code: String,
        var data: Data,
        var message: String
) : Serializable{
    @Keep
    data class Data(
        var count: String,
        var data: List<Data>
    ) : Serializable {
        @Keep
        data class Data(
            var accountName: String,
            var accountNo: String,
            var actualAmount: String,
            var actualTime: String,
            var bankName: String,
            var creatorName: String,
            var extractionAmount: String,
            var extractionFee: String,
            var extractionOrderNo: String,
            var extractionStatus: String,
            var userAccountType: String
        ) : Serializable
    }
}
