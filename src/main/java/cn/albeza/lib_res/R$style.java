/*
 * Declares six consecutive int constants, 2131821300 to 2131821305, for style resources. Names
 * with an uppercase letter after lib_res_ come before the lib_res_view_ names in ASCII order, and
 * the final class cannot be instantiated.
 */
package cn.albeza.lib_res;

public final class R$style {
    public static final int lib_res_NOSquareCustomCheckBoxTheme = 2131821300;
    public static final int lib_res_SquareCustomCheckBoxTheme = 2131821301;
    public static final int lib_res_SquareCustomCheckBoxTheme2 = 2131821302;
    public static final int lib_res_Theme_ActivityDialogStyle = 2131821303;
    public static final int lib_res_view_line_style_05_dp = 2131821304;
    public static final int lib_res_view_line_style_10_dp = 2131821305;

    private R$style() {
    }
}
