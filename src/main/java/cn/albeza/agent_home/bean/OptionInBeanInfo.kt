/*
 * Describes a response holding a code, a message and a Data block with a count and a list of
 * operation records. Defaults make any absent field an empty string, zero or an empty list.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class OptionInBeanInfo(
    val code : String = "",
    val data : Data = Data(),
    val message : String = ""
) {

    @Keep
    data class Data(
        val count : Int = 0,
        val data : List<Data> = emptyList()
    ) {
        @Keep
        data class Data(
            val batchNo : String = "",
            val createTime : String = "",
            val operType : String = "",
            val showName : String = "",
            val succNum : Int = 0,
            val operNumName: String = "",
            val operTypeName: String = ""
        )
    }
}
