/*
 * Holds the two layout ids of this module as static ints.
 */
package cn.albeza.lib_webview;

public final class R$layout {
    public static final int lib_webview_activity_webview = 0x7f0b01e2;
    public static final int webview_contract_verify_activity = 0x7f0b0240;

    private R$layout() {}
}
