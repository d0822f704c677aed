/*
 * Holds integer ids for the library's drawable resources, named as selectors, shapes, lines and
 * backgrounds. Values rise in declaration order, but the jump from 0x7f0700c2 to 0x7f0700d1 after
 * the second field shows the ids are not dense, so an id can't be reached by counting from
 * another.
 */
package cn.albeza.lib_core;

/**
 * The private constructor prevents instances from being created outside the class.
 */
public final class R$drawable {
    private R$drawable() {}

    /**
     * This and every other field here are plain int ids, to be passed to drawable lookups or to
     * setters that accept a resource id.
     */
    public static final int ic_launcher_background = 0x7f0700c1;

    public static final int ic_launcher_foreground = 0x7f0700c2;

    public static final int lib_core_actionsheet_item_selector = 0x7f0700d1;

    public static final int lib_core_actionsheet_top_item_selector = 0x7f0700d2;

    public static final int lib_core_bg_dialog_left_white = 0x7f0700d3;

    public static final int lib_core_bg_dialog_right_white = 0x7f0700d4;

    public static final int lib_core_bg_load_dialog_black = 0x7f0700d5;

    public static final int lib_core_bg_round_white = 0x7f0700d6;

    public static final int lib_core_bg_toast = 0x7f0700d7;

    public static final int lib_core_bottom_gray_line_shape = 0x7f0700d8;

    public static final int lib_core_dash_line = 0x7f0700d9;

    public static final int lib_core_dialog_loading = 0x7f0700da;

    public static final int lib_core_horizontal_item_bg_select = 0x7f0700db;

    public static final int lib_core_item_bottom_radius_left_right_white_shape = 0x7f0700dc;

    public static final int lib_core_item_top_radius_left_right_gray_shape = 0x7f0700dd;

    public static final int lib_core_item_top_radius_left_right_shape = 0x7f0700de;

    public static final int lib_core_item_top_radius_left_right_white_shape = 0x7f0700df;

    public static final int lib_core_line = 0x7f0700e0;

    public static final int lib_core_recycler_item_selector = 0x7f0700e1;
}
