package cn.albeza.lib_push.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * JPush 数据
 *
 * @property data Data 数据
 * @property type String 类型
 */
@Keep
data class JPush(var data: Data,val type: String): Serializable{

    /**
     * Data 数据
     *
     * @property path String 路径
     * @property pathType String 路径类型
     */
    @Keep
    data class Data(var path: String,var pathType: String): Serializable
}
