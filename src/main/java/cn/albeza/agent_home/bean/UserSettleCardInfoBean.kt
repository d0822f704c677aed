/*
 * Holds a reply of code, message and a list of card entries; every field has a default, so a
 * missing value gives an empty string or list, not null.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserSettleCardInfoBean(
    val code: String = "",
    val data: List<Data> = emptyList(),
    val message: String = ""
) : Serializable
{
    // Must be Serializable too, because serializing the outer bean also writes each list element.
    @Keep
    data class Data(
        val accountName: String = "",
        val accountNameCipher: String = "",
        val accountNo: String = "",
        val accountNoCipher: String = "",
        val bankCode: String = "",
        val bankName: String = "",
        val cardId: String = "",
        val firstCardTag: String = "",
        val settleTag: String = "",
        val accountType: String = ""
    ) : Serializable
}
