/*
 * Holds this module's mipmap resource ids as static int constants.
 */
package cn.albeza.lib_webview;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f0d0012;
    public static final int ic_launcher_round = 0x7f0d0013;
    public static final int lib_webview_loading = 0x7f0d00d9;

    private R$mipmap() {}
}
