/*
 * Declares 30 int constants for use as drawable resource identifiers, in a final class whose
 * private constructor prevents instantiation.
 */
package cn.albeza.lib_res;

public final class R$drawable {
    /**
     * The two names that lack the lib_res_ prefix sort first and take 2131165377 and 2131165378;
     * the next value is 2131165412, so the numbering here is not one continuous run.
     */
    public static final int ic_launcher_background = 2131165377;
    public static final int ic_launcher_foreground = 2131165378;
    /**
     * From this line to the end, the 28 values are consecutive, from 2131165412 to 2131165439.
     */
    public static final int lib_res_bottom_gray_line_shape = 2131165412;
    public static final int lib_res_bottom_gray_line_shape0 = 2131165413;
    public static final int lib_res_bottom_gray_line_shape1 = 2131165414;
    public static final int lib_res_btn_disable_theme_shape = 2131165415;
    public static final int lib_res_btn_radius25_blue = 2131165416;
    public static final int lib_res_btn_radius5_blue = 2131165417;
    public static final int lib_res_btn_radius5_gray = 2131165418;
    public static final int lib_res_btn_radius5_white = 2131165419;
    public static final int lib_res_btn_radius8_white = 2131165420;
    public static final int lib_res_btn_theme15_shape = 2131165421;
    public static final int lib_res_btn_theme_shape = 2131165422;
    public static final int lib_res_btn_theme_shape2 = 2131165423;
    public static final int lib_res_business_top_bg = 2131165424;
    public static final int lib_res_checkbox_no_square_style_selector = 2131165425;
    public static final int lib_res_checkbox_square_style_selector = 2131165426;
    public static final int lib_res_checkbox_square_style_selector2 = 2131165427;
    public static final int lib_res_data_incomepre_query_bg = 2131165428;
    public static final int lib_res_devmanager_operation_results_top_bg = 2131165429;
    public static final int lib_res_devmanager_top_bg = 2131165430;
    public static final int lib_res_home_data_bg = 2131165431;
    public static final int lib_res_input_shape = 2131165432;
    public static final int lib_res_not_line_shape = 2131165433;
    public static final int lib_res_radiius10_eeeeee_bg = 2131165434;
    public static final int lib_res_radiius10_f7f8f9_bg = 2131165435;
    public static final int lib_res_round_checkbox_selector = 2131165436;
    public static final int lib_res_search_bg_shape = 2131165437;
    public static final int lib_res_top_gray_line_shape = 2131165438;
    /**
     * A constant with this same name exists in R$mipmap with a different value, 2131558616, so the
     * class a caller names decides which number it gets.
     */
    public static final int lib_res_zc_bg = 2131165439;

    /**
     * Never called; it exists only to stop instantiation.
     */
    private R$drawable() {
    }
}
