/*
 * Holds a bank list result in which each entry has a code, a name, and separate Android and iOS
 * logo and background image strings, all defaulting to empty.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep


@Keep
data class BankInfoBean(
    val code: String = "",
    val `data`: List<Data> = listOf(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val androidBackgroundImg: String = "",
        val androidLogo: String = "",
        val bankCode: String = "",
        val bankName: String = "",
        val iosBackgroundImg: String = "",
        val iosLogo: String = ""
    )
}
