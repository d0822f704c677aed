/*
 * Models a trade-record response: a code and message wrap a count plus a list of record entries.
 * Every field has a default, so each class can be built with no arguments.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class TradeRecordBean(
    val code: String = "",
    val data: Data = Data(),
    val message: String = ""
) {
    /**
     * Nothing ties count to the size of the data list; both are stored exactly as given.
     */
    @Keep
    data class Data(
        val count: Int = 0,
        val data: List<Data> = listOf()
    ) {
        // A single trade record; the name matches the outer class, so it resolves here first
        @Keep
        data class Data(
            val createTime: String = "",
            val merchantName: String = "",
            val payMethodName: String = "",
            val payType: String = "",
            val payTypeName: String = "",
            val payTypeGroupName: String = "",
            val transAmount: String = "",
            val transOrderNo: String = "",
            val transStatusName: String = ""
        )
    }
}
