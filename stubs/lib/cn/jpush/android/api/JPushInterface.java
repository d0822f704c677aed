// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    public static boolean debugMode;
    public static int badgeNumber;
    /** msgIds the app reported as opened. */
    public static final List<String> openedMessages = new ArrayList<>();

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
    }

    public static void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        openedMessages.add(msgId);
    }
}
