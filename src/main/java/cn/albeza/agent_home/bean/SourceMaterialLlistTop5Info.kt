/*
 * Carries a response whose data is a list of material entries with cover, video, title, type,
 * detail link and content, all as mutable strings.
 */
package cn.albeza.agent_home.bean

import androidx.annotation.Keep

@Keep
data class SourceMaterialLlistTop5Info(
    var code: String,
    var data: List<Data>,
    var message: String
) {
    /**
     * None of these properties has a default, so every one must be passed when an entry is
     * constructed.
     */
    @Keep
    data class Data(
        var contentType: String,
        var id: String,
        var introduction: String,
        var materialCover: String,
        var materialMv: String,
        var materialNo: String,
        var materialTitle: String,
        var materialType: String,
        var typeNo: String,
        var upTime: String,
        var detailUrl: String,// 详情的跳转链接
        var content: String // 详情的内容
    )
}
