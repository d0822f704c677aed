/*
 * Holds integer ids of the library's layout resources, used wherever a layout is inflated by id.
 * The twenty values run without a gap from 0x7f0b01c8 to 0x7f0b01db in declaration order, which is
 * the character order of the names.
 */
package cn.albeza.lib_core;

/**
 * The private constructor means no instances can be made from other classes.
 */
public final class R$layout {
    private R$layout() {}

    /**
     * The spelling commom is the resource's name as declared, and it must be used as it stands
     * whenever this layout is referred to.
     */
    public static final int lib_core_dialog_commom = 0x7f0b01c8;

    public static final int lib_core_dialog_loading = 0x7f0b01c9;

    public static final int lib_core_include_dialog_btn = 0x7f0b01ca;

    public static final int lib_core_include_pickerview_topbar = 0x7f0b01cb;

    public static final int lib_core_include_pickerview_topbarauto = 0x7f0b01cc;

    public static final int lib_core_layout_pickerview_add = 0x7f0b01cd;

    public static final int lib_core_layout_pickerview_address = 0x7f0b01ce;

    public static final int lib_core_layout_pickerview_time = 0x7f0b01cf;

    public static final int lib_core_layout_pickerview_timeauto = 0x7f0b01d0;

    public static final int lib_core_layout_tab = 0x7f0b01d1;

    public static final int lib_core_layout_toolbar = 0x7f0b01d2;

    public static final int lib_core_share_item = 0x7f0b01d3;

    public static final int lib_core_toast_text_layout = 0x7f0b01d4;

    public static final int lib_core_view_actionsheet_dialog = 0x7f0b01d5;

    public static final int lib_core_view_ddv_drop_down = 0x7f0b01d6;

    public static final int lib_core_view_horizontal_itemview = 0x7f0b01d7;

    public static final int lib_core_view_label_edittext = 0x7f0b01d8;

    public static final int lib_core_view_label_edittext_mer = 0x7f0b01d9;

    public static final int lib_core_view_label_edittext_right = 0x7f0b01da;

    public static final int lib_core_view_label_edittext_settle_mer = 0x7f0b01db;
}
