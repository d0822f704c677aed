/*
 * Models a merchant-list reply, in which a status code and message wrap a Data block holding a
 * total count and the merchant items. Counts and amounts are held as strings, so callers must
 * parse them before doing arithmetic.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MerchantInfo(
    var code: String,
    var `data`: Data,
    var message: String
) {
    @Keep
    data class Data(
        var count: String,
        var `data`: List<DataItem>
    ) {
        /**
         * Only successAmount (which defaults to "0") and the status, channel and SN fields have
         * defaults. The identity fields, amountTitle, amountUnit and checkStatus must always be
         * supplied.
         */
        @Keep
        data class DataItem(
            var agentNo: String,
            var dormantMerchant: Boolean,
            var merchantName: String,
            var merchantNo: String,
            var mobilephone: String,
            var oneAgentNo: String,
            var successAmount: String = "0",
            var amountTitle: String,//金额标题
            var amountUnit: String,//金额后面的单位
            var checkStatus: String,
            var merchantReportStatus: String = "",
            var merchantReportStatusMsg: String = "",
            var merchantReportStatusColor: String = "",
            var channelCode: String = "",
            var channelName: String = "",
            // sn
            var firstSn: String = "",
            var snCount: String = ""
        ) {
            /**
             * Writes all seventeen constructor properties in declaration order, under the label
             * Data.
             */
            override fun toString(): String =
                "Data(agentNo=$agentNo, dormantMerchant=$dormantMerchant, merchantName=$merchantName" +
                    ", merchantNo=$merchantNo, mobilephone=$mobilephone, oneAgentNo=$oneAgentNo" +
                    ", successAmount=$successAmount, amountTitle=$amountTitle, amountUnit=$amountUnit" +
                    ", checkStatus=$checkStatus, merchantReportStatus=$merchantReportStatus" +
                    ", merchantReportStatusMsg=$merchantReportStatusMsg" +
                    ", merchantReportStatusColor=$merchantReportStatusColor, channelCode=$channelCode" +
                    ", channelName=$channelName, firstSn=$firstSn, snCount=$snCount)"
        }
    }
}
