/*
 * Models a terminal list response as three nested serializable classes: an envelope with code and
 * message wraps a Data holding a count and a list of per-terminal records.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TerminalListInfo(
    var code: String,
    var data: Data,
    var message: String
): Serializable {
    /**
     * The class nested inside is also named Data, so the list element type here resolves to that
     * inner record, not to this class.
     */
    @Keep
    data class Data(
        var count: Int,
        var data: MutableList<Data>
    ): Serializable {
        /**
         * Fields that have defaults, including isCheck, may be left out when a record is
         * constructed; userNo and qrCodeUrl accept null.
         */
        @Keep
        data class Data(
            var activityAmount: String, //活动金额
            var agentName: String,
            var agentNo: String,
            var firstSn: String,
            var hardwareModel: String,
            var hardwareType: String,
            var merchantName: String,
            var merchantNo: String,
            var policyName: String,
            var policyNo: String,
            var productName: String,
            var productNo: String,
            var sn: String,
            var userNo: String?,
            var terminalStatus: String,
            var isCheck: Boolean = false,
            var activityCashNo: String, //活动号
            val qrCodeUrl: String? = "", //二维码地址
            val activityAmountStr: String = "", //活动金额名称
            val policyCategory: String = "", //模板类型
            var channelCode: String, //通道编码
            var mobilephone: String //手机号码
        ): Serializable
    }
}
