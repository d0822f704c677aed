/*
 * Describes a response holding a code, a message and a list of default rate records, each with
 * nested withdraw-rate options. Every class is Serializable and marked Keep, so shrinking tools
 * keep their names and members.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AgentDefaultRateListInfo(
    var code: String,
    var data: MutableList<Data>,
    var message: String
) : Serializable {

    /**
     * Rates, caps and limits are all held as strings. The nullable cap and name fields default to
     * empty strings, as do withdrawMode and withdrawModeList, so callers may omit them.
     */
    @Keep
    data class Data(
        var agentNo: String,
        var defaultTransRate: String,
        var defaultWithdrawRate: String,
        var payType: String,
        var payTypeName: String,
        var groupType: String,
        var groupTypeName: String? = "", // 通道分组名称
        var cardTypeName: String? = "",
        var cardTypeFlag: String? = "",
        var cardType: String? = "", // 卡类型
        var topTransFee: String? = "", // 当前最高交易封顶设置
        var defaultTopTransFee: String? = "", // 标准交易封顶费设置
        var topTransFeeMin: String? = "", // 当前可调整的最低封顶
        var topTransFeeMax: String? = "", // 当前可调整的最高封顶
        var policyNo: String,
        var transMaxRate: String,
        var transMinRate: String,
        val withdrawMode: String = "",
        val withdrawModeList: List<WithdrawRateItem> = listOf(),
        var withdrawMaxRate: String,
        var withdrawMinRate: String,
        var withdrawRateUnit: String,
        var withdrawRateReadOnly: String
    ) : Serializable {

        /**
         * Every field defaults to an empty string, so an instance can be built with no arguments.
         */
        @Keep
        data class WithdrawRateItem(
            val rateNo: String = "",
            val withdrawRateUnit: String = "", // 提现费率单位
            val withdrawRate: String = ""
        ) : Serializable
    }
}
