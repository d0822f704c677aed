/*
 * Holds this module's drawable resource ids as static int constants.
 */
package cn.albeza.lib_webview;

public final class R$drawable {
    public static final int ic_launcher_background = 0x7f0700c1;
    public static final int ic_launcher_foreground = 0x7f0700c2;
    public static final int lib_webview_progressbar_web_bg = 0x7f070100;

    private R$drawable() {}
}
