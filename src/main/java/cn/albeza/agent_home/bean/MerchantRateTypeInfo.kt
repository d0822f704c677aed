/*
 * Response with a code, message and list of pay types; both classes implement Serializable for
 * Java serialization.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * desc   :商户服务费变更类型列表
 */

@Keep
data class MerchantRateTypeInfo(
    var code: String,
    var `data`: List<Data>,
    var message: String
): Serializable {

    /**
     * Each entry pairs a pay type code with its display name.
     */
    @Keep
    data class Data(
        var payType: String,        //支付类型
        var payTypeName: String     //支付类型名称
    ): Serializable
}
