/*
 * Holds four int constants for view identifiers, with values that are not consecutive, in a final
 * class that cannot be instantiated.
 */
package cn.albeza.lib_res;

public final class R$id {
    public static final int layout_nodata_foot = 2131231409;
    public static final int tv_empty = 2131232589;
    public static final int tv_network = 2131232610;
    public static final int tv_nodata = 2131232611;

    private R$id() {
    }
}
