/*
 * Describes a response whose data is a list of records, each with a sysKey, sysName and sysValue
 * triple, a sort order, a status and creator and updater fields. Both levels are Serializable, and
 * every field defaults to empty or zero.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PayTypeParentBean(
    val code : String = "",
    val data : List<Data> = emptyList(),
    val message : String = ""
) : Serializable {

    /**
     * checked is the only var, so a record's selection can change in place while every other field
     * stays fixed.
     */
    @Keep
    data class Data(
        var checked : Boolean = false,
        val createTime : Long = 0L,
        val creatorName : String = "",
        val creatorNo : String = "",
        val extraJson : String = "",
        val id : Int = 0,
        val lastUpdateTime : Long = 0L,
        val lastUpdaterName : String = "",
        val lastUpdaterNo : String = "",
        val remark : String = "",
        val sort : Int = 0,
        val status : String = "",
        val sysKey : String = "",
        val sysName : String = "",
        val sysValue : String = ""
    ):Serializable
}
