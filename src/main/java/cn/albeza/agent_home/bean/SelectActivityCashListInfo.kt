/*
 * Mutable, Serializable envelope holding a list of activity cash entries; no field has a default,
 * so every value must be supplied.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectActivityCashListInfo(
    var code: String,
    var data: List<Data>,
    var message: String
): Serializable {
    @Keep
    data class Data(
        var activityAmount: String,
        var activityCashNo: String
    ): Serializable
}
