/*
 * Data classes that model a report response: a code and message plus a Data payload, which holds a
 * merchant count and four lists of entries. Each entry carries an amount, a merchant count and a
 * type with its name, all as strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these classes and their fields.
 */
@Keep
data class DataReportFormMerInfo (
    var code : String,
    var data : Data,
    var message : String

){
    @Keep
    data class Data(
        var cashList:List<Cash>,
        var deductList:List<Deduct>,
        var merCount:String,
        var rewardList:List<Reward>,
        var hardwareAssessList: List<HardwareAssessList>
    ) {
        /**
         * amountCountStatus defaults to false, so callers may omit it. The four entry classes have
         * the same fields but are separate types, so a list of one cannot be assigned to another.
         */
        @Keep
        data class Cash(
            var amount: String,
            var merCount: String,
            var type: String,
            var typeName: String,
            var amountCountStatus: Boolean = false
        )

        @Keep
        data class Deduct(
            var amount: String,
            var merCount: String,
            var type: String,
            var typeName: String,
            var amountCountStatus: Boolean = false
        )

        @Keep
        data class Reward(
            var amount: String,
            var merCount: String,
            var type: String,
            var typeName: String,
            var amountCountStatus: Boolean = false
        )

        @Keep
        data class HardwareAssessList(
            var amount: String,
            var merCount: String,
            var type: String,
            var typeName: String,
            var amountCountStatus: Boolean = false
        )
    }
}
