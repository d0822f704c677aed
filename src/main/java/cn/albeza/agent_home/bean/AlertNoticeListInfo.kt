/*
 * Models a response envelope holding a code, a message and a read-only list of notice records,
 * without implementing Serializable.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class AlertNoticeListInfo(
    var code: String,
    var data: List<Data>,
    var message: String
) {
    /**
     * No field has a default, so every field must be passed to the constructor; linkUrl is the
     * only val.
     */
    @Keep
    data class Data(
        var alertPosition: String,
        var content: String,
        var contentType: String,
        val linkUrl: String,
        var introduction: String,
        var noticeCover: String,
        var noticeNo: String,
        var noticeTitle: String,
        var publishTime: String,
        var whetherAlert: String,
        var whetherRotate: String
    )
}
