/*
 * Holds a code and message beside a nested Data whose mutable profitOneList carries amount, date
 * and dateName entries, all stored as plain strings.
 */
package cn.albeza.agent_home.adapter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DataReportFormProfitThirdInfo(var code: String,
                                         var data: Data,
                                         var message: String) : Serializable {

    @Keep
    data class Data(var profitOneList: MutableList<ProfitOne>) : Serializable {
        @Keep
        data class ProfitOne(var amount: String,
                             var date: String,
                             var dateName: String) : Serializable
    }

}
