/*
 * Holds this module's single string resource id.
 */
package cn.albeza.lib_webview;

public final class R$string {
    public static final int app_name = 0x7f100042;

    private R$string() {}
}
