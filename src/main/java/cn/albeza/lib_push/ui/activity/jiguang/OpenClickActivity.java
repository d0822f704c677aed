/*
 * Handles a tap on a push notification. onCreate reads the payload, taking the intent's data URI
 * first and the "JMessageExtra" extra otherwise, and parses the notification JSON. It reports the
 * open to JPushInterface with the message id and rom type. It then parses n_extras and the JSON
 * string under its "exParams" key, and Gson turns that into a JPush for handlePush to dispatch. An
 * empty payload or a JSONException finishes the activity without dispatching.
 */
package cn.albeza.lib_push.ui.activity.jiguang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.push.JPushJumpHelper;

import cn.albeza.lib_push.bean.JPush;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    /**
     * A null payload returns early and leaves the activity open. A parsed JPush clears the badge
     * to 0 and finishes.
     */
    public final void handlePush(Context mContext, JPush mJPush) {
        if (mJPush == null) {
            return;
        }
        // The helper gets the live context, because finish() is called only after it returns.
        JPushJumpHelper.INSTANCE.handlePush(mContext, mJPush);
        JPushInterface.setBadgeNumber(mContext, 0);
        finish();
    }


    public final void handleNotificationIntent() {
        Logger.e("OpenClickActivity", "用户点击打开了通知");
        String msgText = null;
        // The data URI has priority; the extra is read only when the URI string is empty.
        if (getIntent().getData() != null) {
            msgText = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(msgText) && getIntent().getExtras() != null) {
            msgText = getIntent().getExtras().getString("JMessageExtra");
        }
        Logger.e("OpenClickActivity", "msg content is " + msgText);
        if (TextUtils.isEmpty(msgText)) {
            finish();
            return;
        }
        try {
            JSONObject json = new JSONObject(msgText);
            String msgId =	json.optString("msg_id");
            // A missing or non-numeric "rom_type" gives 0, which getPlatformName shows as "jpush".
            byte platform =	(byte) json.optInt("rom_type");
            String title =	json.optString("n_title");
            String content =	json.optString("n_content");
            String extras =	json.optString("n_extras");

            StringBuilder showMsg = new StringBuilder();
            showMsg.append("msgId:" + String.valueOf(msgId) + "\n");
            showMsg.append("title:" + String.valueOf(title) + "\n");
            showMsg.append("content:" + String.valueOf(content) + "\n");
            showMsg.append("extras:" + String.valueOf(extras) + "\n");
            showMsg.append("platform:" + getPlatformName(platform));

            // The open is reported before n_extras is parsed, so it is recorded even when the
            // nested parse fails.
            JPushInterface.reportNotificationOpened(this, msgId, platform);

            // optString returns "" for a missing n_extras, and parsing "" throws, which lands in
            // the catch.
            Logger.d("========extras:"+extras);
            //先转成JSONObject
            JSONObject json1 = new JSONObject(extras);
            //解析对应的值
            String exParams =	json1.optString("exParams");

            // exParams is a JSON string inside n_extras. If either level fails to parse, the catch
            // below finishes without dispatch.
            JSONObject json2 = new JSONObject(exParams);
            //转化成JPush
            JPush mJPush =new Gson().fromJson(json2.toString(), JPush.class);
            Logger.d("========mJPush:"+new Gson().toJson(mJPush));
            handlePush(this, mJPush);
        } catch (JSONException e) {
            Logger.e("OpenClickActivity", "parse notification error");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotificationIntent();
    }

    /**
     * Maps a rom_type code to a label for the log text. For example, 3 gives "meizu", while 6, 7
     * or any code above 8 falls to the default "jpush".
     */
    public final String getPlatformName(byte platform) {
        String platformName = "jpush";
        switch (platform) {
            case 0 : platformName = "jpush"; break;
            case 1 : platformName = "xiaomi"; break;
            case 2 : platformName = "huawei"; break;
            case 4 : platformName = "oppo"; break;
            case 5 : platformName = "vivo"; break;
            case 3 : platformName = "meizu"; break;
            case 8 : platformName = "fcm"; break;
            default: break;
        }
        return platformName;
    }
}
