/*
 * Sends an image or a web page link to WeChat through the shared API in WeiXinAuth. A 150×150
 * thumbnail is made by scaling and compressing the bitmap. The target is moments when type equals
 * the string of ShareType.MEDIA_WX_MOMENT, otherwise a chat. The result of sending is only logged.
 */
package app.share.poster;

import android.content.Context;
import android.graphics.Bitmap;

import cn.albeza.lib_data.R;
import cn.albeza.lib_data.bean.ShareWebPageBean;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.model.ShareType;
import app.util.BitmapUtils;

import com.orhanobut.logger.Logger;

/**
 * 分享微信
 *
 */
public class WeiXinShare {

    /**
     * A null bitmap returns silently. Unlike shareWebPage, no install check is made before
     * sending.
     */
    public static void shareImage(Context context,String appId,final Bitmap bitmap, String res, String type) {
        if (bitmap == null) {
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // Scales to exactly 150×150 whatever the source's aspect ratio, with filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        byte[] thumbArray = BitmapUtils.compressToByteArray(thumbBmp, 32768);
        msg.thumbData = thumbArray;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 设置发送到的位置 SendMessageToWX.Req.WXSceneTimeline 朋友圈 SendMessageToWX.Req.WXSceneSession 好友
        if (ShareType.MEDIA_WX_MOMENT.toString().equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // res becomes the request's transaction string, so the caller can match the request to its
        // response.
        req.transaction = res;
        // The boolean from sendReq is only logged, and the caller gets no result.
        boolean sendReq = WeiXinAuth.getApi(context,appId).sendReq(req);
        Logger.d("微信分享WeiXinAuthApi："+sendReq);
    }

    /**
     * Checks that WeChat is installed first. If it is missing, it toasts and sends nothing.
     */
    public static void shareWebPage(Context context,String appId, ShareWebPageBean wmMsgBean, Bitmap bitmap, String type) {
        String transaction = wmMsgBean.getTransaction();
        String title = wmMsgBean.getTitle();
        String descript = wmMsgBean.getContent();
        String content = wmMsgBean.getImageUrl();
        String pageUrl = wmMsgBean.getWebpageUrl();
        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");
        if (!WeiXinAuth.isWxInstalled(context,appId)) {
            ToastUtils.showShort(context.getString(R.string.lib_data_threepartybase_weixin_not_install_notify));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = pageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = descript;

        // The thumbnail is optional. The caller's bitmap is recycled right after scaling, so the
        // caller must not use it afterwards.
        if (bitmap != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            byte[] thumbArray = BitmapUtils.compressToByteArray(thumbBmp, 32768);
            msg.thumbData = thumbArray;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // For any other type the scene is left at the request's default, whereas shareImage sets
        // the chat scene explicitly.
        if (ShareType.MEDIA_WX_MOMENT.toString().equals(type)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        Logger.d("WeiXinAuthApi.getWXAPI().sendReq(req)");
        WeiXinAuth.getApi(context,appId).sendReq(req);

    }


}
