/*
 * Holds a code, a message and a list of app number and name pairs; defaults let every property be
 * omitted.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MerchantAppSelectInfo(
    val code: String = "",
    val data: List<Data> = listOf(),
    val message: String = ""
) {
    @Keep
    data class Data(
        val merchantAppNo: String = "",
        val merchantAppName: String = ""
    )
}
