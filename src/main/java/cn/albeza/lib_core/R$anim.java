/*
 * Holds integer ids for the library's six animation resources; they are compile-time constants, so
 * code that uses them gets the values copied in when it is compiled.
 */
package cn.albeza.lib_core;

public final class R$anim {
    private R$anim() {}

    public static final int lib_core_activity_bottom_in = 0x7f01001d;

    public static final int lib_core_activity_bottom_out = 0x7f01001e;

    public static final int lib_core_push_left_in = 0x7f01001f;

    public static final int lib_core_push_left_out = 0x7f010020;

    public static final int lib_core_push_scale_in = 0x7f010021;

    public static final int lib_core_push_scale_out = 0x7f010022;
}
