/*
 * Models a response with a numeric code, string data, a message and a status flag.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class AdvertBean(
    val code: Int,
    val data: String,
    val msg: String,
    val status: Boolean
)
