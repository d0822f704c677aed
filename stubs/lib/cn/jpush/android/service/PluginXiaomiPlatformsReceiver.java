// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: JPush's Xiaomi plugin,
// which takes over Xiaomi push's callbacks.
package cn.jpush.android.service;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
}
