/*
 * Wraps a code and message around a list of creator name and number pairs, all Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ListExtractionCreatorInfo(
    var code: String,
    var `data`: List<Data>,
    var message: String
):Serializable {
    @Keep
    data class Data(
        var creatorName: String,
        var creatorNo: String
    ):Serializable
}
