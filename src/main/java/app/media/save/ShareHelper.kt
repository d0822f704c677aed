/*
 * Compares shareType with the string form of ShareType.SHARE_BITMAP to pick the share path, and
 * passes mediaType through unchanged.
 */
package app.media.save

import android.content.Context
import android.graphics.Bitmap
import app.model.ShareType
import app.share.poster.WeiXinShare
import cn.albeza.lib_data.bean.ShareWebPageBean

/**
 * 微信分享：shareType 为 SHARE_BITMAP 时分享图片，否则分享网页；mediaType 为 MEDIA_WX_MOMENT 时发到朋友圈
 */
object ShareHelper {
    @JvmStatic
    fun share(
        context: Context,
        appId: String,
        shareType: String,
        mediaType: String,
        bitmap: Bitmap?,
        bean: ShareWebPageBean
    ) {
        if (shareType == ShareType.SHARE_BITMAP.toString()) {
            // Image sharing reads only transaction from the bean. The bitmap may be null and is
            // passed on as it is.
            WeiXinShare.shareImage(context, appId, bitmap, bean.transaction, mediaType)
        } else {
            WeiXinShare.shareWebPage(context, appId, bean, bitmap, mediaType)
        }
    }
}
