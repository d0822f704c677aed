/*
 * Holds a response whose code and message accompany a list of fee policy entries, each with rate
 * bounds and selectable rates.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerchantBrandFeeServiceInfo(
    var code: String = "",
    var data: List<Data> = listOf(),
    var message: String = ""
) : Serializable {
    /**
     * All rates are kept as strings with empty defaults, so fields missing from the data become
     * empty strings or lists.
     */
    @Keep
    data class Data(
        var policyNo: String = "", //  政策编号
        var vasRate: String = "",
        var configType: String = "", //  配置类型
        var vasMinRate: String = "", //  费率区间最小值
        var vasMaxRate: String = "", //  费率区间最大值
        var vasRateList: List<String> = listOf() // 手续费费率数据源
    ) : Serializable
}
