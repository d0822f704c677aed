/*
 * Holds integer ids for five string resources, which are turned into text through the Resources of
 * a Context.
 */
package cn.albeza.lib_core;

public final class R$string {
    private R$string() {}

    public static final int lib_core_app_name = 0x7f100098;

    public static final int lib_core_cancel = 0x7f100099;

    public static final int lib_core_loading_msg = 0x7f10009a;

    public static final int lib_core_ok = 0x7f10009b;

    public static final int lib_core_title = 0x7f10009c;
}
