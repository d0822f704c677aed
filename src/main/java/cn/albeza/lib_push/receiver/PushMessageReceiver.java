/*
 * Handles JPush callbacks, mostly by logging; only an opened notification leads to navigation. Its
 * extras are parsed as JSON, the exParams value is parsed again and mapped by Gson onto a JPush
 * bean, and handleNotificationData then hands that bean to JPushJumpHelper and clears the badge
 * count.
 */
package cn.albeza.lib_push.receiver;

import android.content.Context;
import android.content.Intent;

import cn.albeza.lib_push.bean.JPush;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.push.JPushJumpHelper;

import com.google.gson.Gson;
import app.log.LogUtils;

import org.json.JSONObject;

//显示通知栏接收通知事件
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * handler NotificationToDoJPushData 跳转处理
     */
    public final void handleNotificationData(Context content, JPush bean) {
        // A null bean from a direct caller is ignored, so the jump helper never receives one.
        if (bean == null) {
            return;
        }
        try {
            // The badge is reset only after handlePush returns; if handlePush throws, the catch
            // below logs the error and the badge count stays as it was.
            JPushJumpHelper.INSTANCE.handlePush(content, bean);
            //清除显示角标
            JPushInterface.setBadgeNumber(content, 0);
        } catch (Exception e) {
            LogUtils.logWithTag("PushMessageReceiver", "PushMessageReceiver============NotificationToDoJPushData " + e.toString());
        }
    }

    /**
     * Prints msg after a fixed prefix; onMessage uses it for a custom message's extra data.
     */
    public final void logMessage(String msg) {
        LogUtils.log("PushMessageReceiver=================msg::" + msg);
    }

    @Override
    public void onRegister(Context context, String s) {
        LogUtils.logWithTag("PushMessageReceiver", "PushMessageReceiver=============[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.logWithTag("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.logWithTag("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils.log("PushMessageReceiver===========onMessage [onMessage] " + customMessage);
        logMessage(customMessage.extra);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils.log("PushMessageReceiver=================onMultiActionClicked::");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("PushMessageReceiver=================onNotifyMessageArrived::");
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("PushMessageReceiver=================onNotifyMessageDismiss::");
    }

    /**
     * 点击消息通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.log("PushMessageReceiver==[onNotifyMessageOpened] " + notificationMessage);
        LogUtils.log("PushMessageReceiver==[==onNotifyMessageOpened] " + notificationMessage);
        String notificationTitle = notificationMessage.notificationTitle;
        String msg = notificationMessage.notificationExtras;
        LogUtils.log("PushMessageReceiver========msg:" + msg);
        try {
            JSONObject o = new JSONObject(msg);
            // exParams may be a nested object or a string holding one, since optString returns the
            // object's text either way. If the key is absent, optString gives an empty string, the
            // next parse throws, and the catch logs it, so no jump happens.
            String exParams = o.optString("exParams");
            JSONObject exParams_json = new JSONObject(exParams);
            Gson gsonJsonParse = new Gson();
            // Gson fills the bean's fields from exParams' keys by name; unknown keys are skipped
            // and absent ones keep their defaults.
            JPush mJPush = gsonJsonParse.fromJson(exParams_json.toString(), JPush.class);
            LogUtils.log("PushMessageReceiver========mJPush:" + new Gson().toJson(mJPush));

            handleNotificationData(context, mJPush);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("PushMessageReceiver========e.printStackTrace():" + e.toString());
        }
    }
}
