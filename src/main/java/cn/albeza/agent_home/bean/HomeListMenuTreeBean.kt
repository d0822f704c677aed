/*
 * Holds a response of code, message and data, whose data wraps a nullable list of menu entries
 * with every field kept as a String.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HomeListMenuTreeBean(
    var code: String,
    var data: Data,
    var message: String
) : Serializable {
    /**
     * Nested types implement Serializable too, since serializing the outer object fails on any
     * non-serializable field.
     */
    @Keep
    data class Data(
        var function: List<Function>?
    ) : Serializable {
        @Keep
        data class Function(
            var menuCode: String,
            var menuIcon: String,
            var menuName: String,
            var menuPath: String,
            var menuPathType: String,
            var menuType: String,
            var parentMenuCode: String,
            var status: String,
            var seqNo: String,
            var configMenuCode: String,
        ) : Serializable
    }
}
