/*
 * Holds an API reply whose data field is the signing link as text.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class ContractGenSignUrlInfo(
    var code: String,           // 接口调用是否成功
    var data: String,           // 签约链接
    var message: String         // 接口调用结果描述
)
