// Stands in for JPush/JCore (cn.jiguang.sdk:jpush, jcore; not served here). A push service is an outside
// server: this one sends nothing and keeps what it was asked: the answer to registerToken.
package cn.jpush.android.ups;

public class TokenResult {

    private final String token;
    private final int returnCode;

    public TokenResult(String token, int returnCode) {
        this.token = token;
        this.returnCode = returnCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token='" + token + "', returnCode=" + returnCode + "}";
    }
}
