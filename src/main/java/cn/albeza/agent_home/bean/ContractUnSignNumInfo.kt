/*
 * Response wrapper whose data payload is a single Boolean flag.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ContractUnSignNumInfo(
    var code: String,
    var data: Boolean,
    var message: String
)
