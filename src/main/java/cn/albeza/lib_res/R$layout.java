/*
 * Holds four consecutive int constants, 2131427806 to 2131427809, that name layout resources, in a
 * final class that cannot be instantiated.
 */
package cn.albeza.lib_res;

public final class R$layout {
    public static final int lib_res_bottom_btn_layout = 2131427806;
    public static final int lib_res_empty_data_layout = 2131427807;
    public static final int lib_res_layout_error = 2131427808;
    public static final int lib_res_layout_nodata_foot = 2131427809;

    private R$layout() {
    }
}
