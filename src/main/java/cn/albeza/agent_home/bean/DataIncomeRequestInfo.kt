package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 *     desc   : 数据收益
 *
 */
@Keep
data class DataIncomeRequestInfo(
    /**
     * 是否第三方数据
     */
    var isThirdPartyData: Boolean = false,

    /**
     * 政策编号
     */
    var policyNo: String = "",

    /**
     * 政策名称
     */
    var policyName: String = "全部政策",
): Serializable
