/*
 * Response with code, message and a plain string payload, not Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class HeadDataBean(var code:String, var data: String, var message: String)
