/*
 * Holds a nested result record: a top-level code and message wrap one Data block of counts, a
 * profit summary with per-account amounts, a transaction summary and two series of chart points.
 * Each count and amount is a String, so callers must convert them before any arithmetic.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these classes and their properties, so their
 * names stay as written at run time.
 */
@Keep
data class DataCountInfo(
    var code: String,
    var `data`: Data,
    var message: String
) {
    @Keep
    data class Data(
        var agentCount: String,
        var bindTerminalCount: String,
        var merCount: String,
        var merInAssessCount: String,
        var merStandardCount: String,
        var merSubsistCount: String,
        var merUnStandardCount: String,
        var profitCount: ProfitCount,
        var profitDiagram: List<ProfitDiagram>,
        var profitShow: Boolean,
        var terminalCount: String,
        var transCount: TransCount,
        var transDiagram: List<TransDiagram>,
        var unBindTerminalCount: String
    ) {
        /**
         * The amount total and amountList are separate values, and nothing here checks that the
         * entries add up to the total.
         */
        @Keep
        data class ProfitCount(
            var amount: String,
            var amountList: List<Amount>
        ) {
            @Keep
            data class Amount(
                var accountType: String,
                var accountTypeName: String,
                var amount: String
            )
        }

        /**
         * ProfitDiagram and TransDiagram have the same four fields but are distinct types, so one
         * cannot be passed where the other is expected.
         */
        @Keep
        data class ProfitDiagram(
            var amount: String,
            var amountUnit: String,
            var countStr: String,
            var num: String
        )

        @Keep
        data class TransCount(
            var eachMerTransAmount: String,
            var eachTransAmount: String,
            var transAmount: String,
            var transNum: String
        )

        @Keep
        data class TransDiagram(
            var amount: String,
            var amountUnit: String,
            var countStr: String,
            var num: String
        )
    }
}
