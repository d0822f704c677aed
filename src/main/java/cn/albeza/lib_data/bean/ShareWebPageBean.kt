package cn.albeza.lib_data.bean

/**
 * A web page to share to WeChat (read by WeiXinShare.shareWebPage).
 */
class ShareWebPageBean {
    var transaction: String? = null
    var title: String? = null
    var content: String? = null
    var imageUrl: String? = null
    var webpageUrl: String? = null
}
