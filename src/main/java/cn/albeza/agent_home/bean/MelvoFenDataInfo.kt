/*
 * Wraps code, message and a data object holding one name string.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class MelvoFenDataInfo(
    var code: String,
    var data: Data,
    var message: String
) {
    @Keep
    data class Data(
        var name: String
    )
}
