/*
 * Models a fee-calculation reply in which code and message surround amount, cash fee and
 * extraction-time text, all as strings with no defaults.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class CalculateFeeInfo(
    var code: String,
    var `data`: Data,
    var message: String
) {
    @Keep
    data class Data(
        var amount: String,
        var cashFee: String,
        var extractionTimeStr: String
    )
}
