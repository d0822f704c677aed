/*
 * Models a reply holding a code, a message and a list of named agreement URLs.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserAgreementRespVoInfo(
    var code: String,
    var `data`: List<Data>,
    var message: String
) : Serializable {
    @Keep
    data class Data(
        var name: String = "",
        var url: String = ""
    ) : Serializable
}
