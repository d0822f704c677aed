/*
 * Carries a code, a message and a list of hardware type entries, each pairing a type with its
 * name; nested entries are Serializable too.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class MerServiceHardwareTypeListInfo(
        var code: String,
        var data: List<Data>,
        var message: String
) : Serializable {
    @Keep
    data class Data(
            var hardwareType: String,
            var hardwareTypeName: String
    ) : Serializable
}
