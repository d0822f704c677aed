/*
 * Three-level area tree: provinces (DataBean) hold cities (ChildrenBeanX), and each city holds
 * districts (ChildrenBean) that carry only a code and a name. @Keep keeps these classes and their
 * names through code shrinking.
 */
package cn.albeza.lib_core.bean

import androidx.annotation.Keep

/**
 * common/getAreaTree: provinces, their cities, and the cities' districts.
 */
@Keep
data class AgentListAddressInfo(
    val code: Int,
    val message: String?,
    val data: List<DataBean>
) {
    @Keep
    data class DataBean(val code: String, val name: String, val children: List<ChildrenBeanX>) {
        @Keep
        data class ChildrenBeanX(val code: String, val name: String, val children: List<ChildrenBean>) {
            @Keep
            data class ChildrenBean(val code: String, val name: String)
        }
    }
}
