/*
 * Response bean whose code, data and message are all plain strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class DormantMerchantDayInfo(
    val code: String,
    val `data`: String,
    val message: String
)
