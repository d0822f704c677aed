/*
 * Holds integer ids of the library's color resources. These are resource ids, not color values:
 * code must resolve them through the Resources of a Context before passing them to anything that
 * expects an ARGB int. Values rise by one per field in declaration order, from 0x7f05007e to
 * 0x7f050095.
 */
package cn.albeza.lib_core;

/**
 * The private constructor prevents instances from being created outside the class.
 */
public final class R$color {
    private R$color() {}

    public static final int lib_core_0281FF = 0x7f05007e;

    public static final int lib_core_333333 = 0x7f05007f;

    public static final int lib_core_666666 = 0x7f050080;

    public static final int lib_core_999999 = 0x7f050081;

    public static final int lib_core_C7C7C7 = 0x7f050082;

    public static final int lib_core_E0E0E0 = 0x7f050083;

    public static final int lib_core_EEEEEE = 0x7f050084;

    public static final int lib_core_EFEFEF = 0x7f050085;

    public static final int lib_core_black = 0x7f050086;

    public static final int lib_core_huise = 0x7f050087;

    public static final int lib_core_input_color_hint = 0x7f050088;

    public static final int lib_core_purple_200 = 0x7f050089;

    public static final int lib_core_purple_500 = 0x7f05008a;

    public static final int lib_core_purple_700 = 0x7f05008b;

    public static final int lib_core_teal_200 = 0x7f05008c;

    public static final int lib_core_teal_700 = 0x7f05008d;

    public static final int lib_core_text_9197A6 = 0x7f05008e;

    public static final int lib_core_text_EE0A24 = 0x7f05008f;

    public static final int lib_core_themeColor = 0x7f050090;

    public static final int lib_core_trans99_color = 0x7f050091;

    public static final int lib_core_trans_color = 0x7f050092;

    public static final int lib_core_transparent_color = 0x7f050093;

    public static final int lib_core_unify_grounding_gray = 0x7f050094;

    public static final int lib_core_white = 0x7f050095;
}
