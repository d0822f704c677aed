/*
 * Holds this module's single style resource id.
 */
package cn.albeza.lib_webview;

public final class R$style {
    public static final int lib_webview_progressBar_web_bg = 0x7f1102fa;

    private R$style() {}
}
