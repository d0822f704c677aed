/*
 * Holds the view id constants used in this module's layouts, as static ints.
 */
package cn.albeza.lib_webview;

public final class R$id {
    public static final int iv_refresh = 0x7f080245;
    public static final int main_webview = 0x7f0803a2;
    public static final int rl_refresh_web = 0x7f08048c;
    public static final int toolbar = 0x7f080590;
    public static final int web_view_pgbar = 0x7f08085d;
    public static final int webview = 0x7f08085e;

    private R$id() {}
}
