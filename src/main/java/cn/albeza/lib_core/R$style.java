/*
 * Holds integer ids of six style resources, applied by passing the id wherever a style or theme id
 * is expected.
 */
package cn.albeza.lib_core;

public final class R$style {
    private R$style() {}

    public static final int lib_core_ActionSheetDialogAnimation = 0x7f1102ee;

    public static final int lib_core_ActionSheetDialogStyle = 0x7f1102ef;

    public static final int lib_core_AnimDown = 0x7f1102f0;

    public static final int lib_core_ToumingDialog = 0x7f1102f1;

    public static final int lib_core_dialog = 0x7f1102f2;

    public static final int lib_core_view_line_style = 0x7f1102f3;
}
