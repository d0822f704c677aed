package cn.albeza.agent_home.bean

import androidx.annotation.Keep

/**
 * 筛选项：显示名称 name，取值 value
 */
@Keep
data class AutoSelectItem(
    val name: String,
    val value: String
)
