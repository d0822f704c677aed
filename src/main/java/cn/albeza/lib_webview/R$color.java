/*
 * Holds this module's color resource ids as int constants. The private constructor prevents
 * instances, so the values are read only as static fields.
 */
package cn.albeza.lib_webview;

public final class R$color {
    public static final int black = 0x7f050021;
    public static final int lib_webview_color_00C15A = 0x7f0500fe;
    public static final int lib_webview_gray = 0x7f0500ff;
    public static final int purple_200 = 0x7f050179;
    public static final int purple_500 = 0x7f05017a;
    public static final int purple_700 = 0x7f05017b;
    public static final int teal_200 = 0x7f05018d;
    public static final int teal_700 = 0x7f05018e;
    public static final int white = 0x7f050194;

    private R$color() {}
}
