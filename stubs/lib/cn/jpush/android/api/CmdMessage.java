// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: the result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {
}
