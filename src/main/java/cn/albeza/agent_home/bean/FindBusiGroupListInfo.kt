/*
 * Holds a code-and-message envelope around a list of name/number pairs, each level kept by @Keep
 * and Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class FindBusiGroupListInfo(
    var code: String,
    var data: List<Data>,
    var message: String
) : java.io.Serializable {
    @Keep
    data class Data(
        var busiName: String,
        var busiNo: String
    ) : java.io.Serializable
}
