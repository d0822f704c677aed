/*
 * One menu entry: a title, an integer icon and a mutable visibility flag, all defaulted.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MenuBean(
    val menuTitle: String = "",
    val menuIcon: Int = 0,
    var isShow: Boolean = true
): Serializable
