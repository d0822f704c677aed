/*
 * Models a response holding a code, a message and a nested profile record; every field is a string
 * defaulting to empty, so constructing with no arguments gives an all-empty instance.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MyInfoBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    /**
     * Data must stay Serializable, because the outer class holds one and Java serialization fails
     * on a non-serializable field.
     */
    @Keep
    data class Data(
        val headImage: String = "",
        val loginName: String = "",
        val mobilephone: String = "",
        val profitSwitch: String = "",
        val activityCashSwitch: String = "",
        val standardCashSwitch: String = "",
        val address: String = "",
        val agentName: String = "",
        val agentNo: String = "",
        val provinceCode: String = "",
        val cityCode: String = "",
        val districtCode: String = "",
        val createTime: String = "",
        val vasProfitSwitch: String = ""
    ) : Serializable
}
