/*
 * Holds a list reply of group types, each with a display name and a minimum and maximum rate kept
 * as strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MerServiceGroupTypeListInfo(
        var code: String,
        var `data`: List<Data>,
        var message: String
) : Serializable {
    @Keep
    data class Data(
            var groupType: String,
            var groupTypeName: String,
            var maxRate: String,
            var minRate: String
    ) : Serializable
}
