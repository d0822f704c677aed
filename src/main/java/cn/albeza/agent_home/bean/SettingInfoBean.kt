/*
 * Holds a settings response: a code and message wrapping a nested Data record, all as strings that
 * default to empty, so either level can be built without arguments and is Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SettingInfoBean(
    val code: String = "",
    val `data`: Data = Data(),
    val message: String = ""
): Serializable {
    /**
     * feedbackUrl is the only nullable field, so readers must handle null there alone.
     */
    @Keep
    data class Data(
        val aboutUs: String = "",
        val bindMobilePhoneStatus: String = "",
        val linkPhone: String = "",
        val privacyAgreement: String = "",
        val userAgreement: String = "",
        val setCapitalPwdStatus: String = "",
        val dormantMerchantDay: String = "",// 休眠期天数
        val feedbackUrl: String? = "" // 意见反馈模块
    ): Serializable
}
