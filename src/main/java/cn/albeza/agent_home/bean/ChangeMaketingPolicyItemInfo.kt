/*
 * Models a response whose Data holds a count and a list of sn items, each with a mutable isCheck
 * flag.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChangeMaketingPolicyItemInfo(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    /**
     * count is its own field and is not computed from the size of the list.
     */
    @Keep
    data class Data(
        var count: Int = 0,
        var data: List<ItemInfo> = emptyList()
    ) : Serializable {
        @Keep
        data class ItemInfo(
            var sn: String = "",
            var isCheck: Boolean = false
        ) : Serializable
    }
}
