/*
 * Serializable response carrying a code, a message and a list of parent pay type code and name
 * pairs.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayTypeParentListInfo(
    var code: String,
    var `data`: List<Data>,
    var message: String
) : Serializable {
    @Keep
    data class Data(
        var payTypeParent: String,
        var payTypeParentName: String
    ) : Serializable
}
