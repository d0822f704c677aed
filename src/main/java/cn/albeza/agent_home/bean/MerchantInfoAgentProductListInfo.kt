/*
 * Models a reply that lists products with their merchant counts. Both levels implement
 * Serializable, and the channel fields are nullable with an empty-string default.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerchantInfoAgentProductListInfo(
    val code: String,
    val data: List<Data>,
    val message: String
):Serializable{
    @Keep
    data class Data(
        val merchantCount: String,
        val productName: String,
        val productNo: String,
        val channelCode: String?="",
        val channelName: String?=""
    ):Serializable
}
