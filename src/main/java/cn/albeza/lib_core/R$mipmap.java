/*
 * Holds integer ids for mipmap image resources, including launcher icons and library icons; as in
 * the other resource classes, the values are compile-time constants copied into callers when they
 * are compiled.
 */
package cn.albeza.lib_core;

public final class R$mipmap {
    private R$mipmap() {}

    public static final int ic_launcher = 0x7f0d0012;

    public static final int ic_launcher_round = 0x7f0d0013;

    public static final int icon_arrow = 0x7f0d001e;

    public static final int icon_location = 0x7f0d0041;

    public static final int imagecode_icon = 0x7f0d007d;

    public static final int lib_core_add = 0x7f0d0085;

    public static final int lib_core_clean = 0x7f0d0086;

    public static final int lib_core_dialog_loading_img = 0x7f0d0087;

    public static final int lib_core_icon_back = 0x7f0d0088;

    public static final int lib_core_icon_white_back = 0x7f0d0089;
}
