package cn.albeza.lib_data.bean

/**
 * 网络请求
 *
 * @property code String 状态码
 * @property message String 信息
 */
data class HeadBean(
    val code: String,
    val message: String
)
