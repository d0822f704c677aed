// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    /** Whether the app allowed data collection (last setAuth). */
    public static boolean auth;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }
}
