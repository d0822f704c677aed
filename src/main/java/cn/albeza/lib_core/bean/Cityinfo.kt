package cn.albeza.lib_core.bean

import androidx.annotation.Keep
import com.contrarywind.interfaces.IPickerViewData

/**
 * 省市区选择项：id 为地区编码，city_name 为名称
 */
@Keep
data class Cityinfo(
    var id: String = "",
    var city_name: String = ""
) : IPickerViewData {
    override fun getPickerViewText(): String = city_name
}
