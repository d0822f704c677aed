/*
 * Models a pre-query response listing Data entries, each holding an icon, channelCode and status
 * as strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BrandPreQueryInfo(
    var code: String,
    var data: List<Data>,
    var message: String
):Serializable{
    @Keep
    data class Data(
        var icon: String,
        var channelCode: String,
        var status: String
    ):Serializable

}
