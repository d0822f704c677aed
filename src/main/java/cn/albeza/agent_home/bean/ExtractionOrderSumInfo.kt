/*
 * Serializable response bean with string code, data and message fields.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExtractionOrderSumInfo(
    var code: String,
    var `data`: String,
    var message: String
) : Serializable
