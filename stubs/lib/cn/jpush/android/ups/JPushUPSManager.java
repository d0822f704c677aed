// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: registerToken keeps the app's id and
// answers at once with a local token.
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {

    /** The appId (the app's JPush key) of the last registerToken. */
    public static String appId;

    public static void registerToken(Context context, String appId, String appKey, String appSecret,
                                     UPSRegisterCallBack callback) {
        JPushUPSManager.appId = appId;
        if (callback != null) callback.onResult(new TokenResult("local-" + context.getPackageName(), 0));
    }
}
