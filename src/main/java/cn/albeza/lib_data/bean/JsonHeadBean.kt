package cn.albeza.lib_data.bean

/**
 * 网络请求
 *
 * @property code String 状态码
 * @property data String 数据
 * @property message String 消息
 */
data class JsonHeadBean(
    val code: String = "",
    val message: String = "",
    val data: String = ""

)
