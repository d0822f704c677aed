// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String extra;
}
