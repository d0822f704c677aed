/*
 * Models a merchant detail response as nested data classes: an outer wrapper holds a code, a
 * message and one Data object, and Data holds the merchant's fields plus lists of fee-rate,
 * terminal, service-rate and value-added rate entries. Every class is Serializable, so the whole
 * graph can go through Java serialization, and every class is marked @Keep, so shrinking tools
 * leave its name and members intact. The classes hold no logic, and every field is var except
 * those in WithdrawRateItem.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * data has no default and is non-null, so building the wrapper from Kotlin always needs a Data
 * instance.
 */
@Keep
data class MerchantDetailInfo(
    var code: String,
    var `data`: Data,
    var message: String
):Serializable{
    /**
     * Parameters without defaults must be passed on every construction, while defaulted ones fall
     * back to an empty string or empty list. Nullable fields such as userNo default to an empty
     * string rather than null, so readers may meet either value. merchantTerminalList is a
     * MutableList and can be changed in place, whereas the other lists are read-only List types.
     */
    @Keep
    data class Data(
        var agentName: String,
        var agentNo: String,
        var checkStatus: String,
        var functionSwitch005: Boolean,
        var legalName: String,
        var merchantFeeRateList: List<MerchantFeeRate>,
        var merchantName: String,
        var merchantNo: String,
        var merchantQuotaUrl: String,
        var merchantTerminalList: MutableList<MerchantTerminal>,
        var mobilephone: String,
        var oneAgentNo: String,
        var policyName: String,
        var policyNo: String,
        var productName: String,
        var productNo: String,
        var activeStatus: String,
        var activeTime: String,
        var remark: String,
        var vasFlowTag: String = "",   // 增值加工流程标识
        var vasFlowGroupNo: String = "",// 增值加工群组编码
        var firstSubmitTime: String,
        var incomingSource: String,
        var merchantAppName: String,
        var posReg: String,
        var incomingMethod: String,
        var productPolicyActivityName: String? = "",
        var merServiceRateExtraList: List<MerchantServiceRate>,
        var vasServiceList: List<VasServiceRate> = emptyList(),  // 增值费率信息
        var userNo: String? = "",
        var linkGroupPolicyName: String? = "",//关联协议组政策名称
        var linkGroupPolicyNo: String? = "",
        var policyCategory: String? = "",
        var channelCode: String? = "",//渠道编码
        var channelName: String? = "",//渠道名称
        var protectEndTime: String? = "",
        var merchantReportStatus: String? = "",//商户上报状态
        var merchantReportStatusMsg: String = "",
        var merchantReportStatusColor: String = "",
        var showSumFeeFlag: String,//查看通道汇总费率开关
        var sumFeeSwitch: String,//是否能查看通道汇总费率开关

    ):Serializable{
        // withdrawModeList gets a fresh empty mutable list for each instance, because default
        // expressions are evaluated per construction. Rates and their bounds are strings, so
        // comparing transRate with transMinRate or transMaxRate needs parsing first.
        @Keep
        data class MerchantFeeRate(
            var merchantNo: String,
            var payType: String,
            var payTypeName: String,
            var groupTypeName: String? = "",//费率类型
            var cardTypeName: String? = "",//银行卡种类
            var cardTypeFlag: String? = "",
            var cardType: String? = "",//费率类型
            var topTransFee: String? = "",//单笔费用
            var defaultTopTransFee: String? = "",//默认单笔收益扣费
            var topTransFeeMin: String? = "",//单笔扣费最小值
            var topTransFeeMax: String? = "",//单笔扣费最大值
            var policyNo: String,
            var productNo: String,
            var isShowScanPayTypeNameList: Boolean = false,// 是否展示扫码通道类型列表
            var scanPayTypeNameList: List<String>,
            var transMaxRate: String,
            var transMinRate: String,
            var transRate: String,
            var withdrawMode: String,
            var withdrawModeList: MutableList<WithdrawRateItem> = mutableListOf(),

            var withdrawMaxRate: String,
            var withdrawMinRate: String,
            var withdrawRate: String,
            var withdrawRateUnit: String,
            var withdrawCurrentUnit: String = "",//单位默认值
            var withdrawRateReadOnly: String
        ):Serializable{

            /**
             * Immutable withdraw option, and every field defaults to an empty string, so
             * WithdrawRateItem() builds an all-empty item.
             */
            @Keep
            data class WithdrawRateItem(
                val rateNo: String = "",
                val withdrawRateUnit: String = "",
                val withdrawRate: String = "",
            ): java.io.Serializable

        }

        // Terminal entry whose three string fields are all required, with no defaults.
        @Keep
        data class MerchantTerminal(
            var bindTime: String,
            var hardwareModel: String,
            var sn: String
        ):Serializable

        // All fields are required strings. Because sort is text, ordering on it without parsing
        // puts "10" before "9".
        @Keep
        data class MerchantServiceRate(
            var merchantNo: String,
            var groupType: String,
            var groupTypeName: String,
            var rateUnit: String,
            var rate: String,
            var sort: String
        ):Serializable

        // Every field has a default, so VasServiceRate() yields empty strings, false and an empty
        // list.
        @Keep
        data class VasServiceRate(
            var groupType: String = "",
            var groupTypeName: String = "",
            var rateUnit: String = "",
            var rate: String = "",
            var isShowScanPayTypeNameList: Boolean = false,// 是否展示扫码通道类型
            var scanPayTypeNameList: List<String> = emptyList(),
        ):Serializable
    }
}
