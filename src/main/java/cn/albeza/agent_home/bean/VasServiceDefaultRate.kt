/*
 * Models a response envelope whose Data lists rate options beside default, minimum and maximum
 * rates, all kept as strings, with defaults for every field.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VasServiceDefaultRate(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) : Serializable {
    @Keep
    data class Data(
        val configType: String = "",
        val policyNo: String = "", //政策编号
        val rateList: List<Rate> = emptyList(),
        val defaultVasRate: String = "",
        val vasMaxRate: String = "",
        val vasMinRate: String = "",
        val vasRateUnit: String = ""
    ) : Serializable {
        /**
         * Rate and Data must stay Serializable, since Java serialization of the outer object fails
         * on any non-serializable field.
         */
        @Keep
        data class Rate(
            val vasRate: String = "", //费率
            val vasRateNo: String = "", //费率编号
            val vasRateUnit: String = "" //费率单位
        ) : Serializable
    }
}
