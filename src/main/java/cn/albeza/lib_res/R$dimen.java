/*
 * Declares 64 int constants for use as dimension resource identifiers, running from 2131099962 to
 * 2131100025 in steps of one. The class is final, cannot be instantiated and has no behaviour.
 * Values follow the ASCII order of the full names, not the numbers written inside them. As
 * compile-time constants, they are fixed into each caller when that caller is compiled.
 */
package cn.albeza.lib_res;

/**
 * A final class with a private constructor, reached only through its static fields.
 */
public final class R$dimen {
    public static final int lib_res_bottom_layout_height = 2131099962;
    public static final int lib_res_btn_height = 2131099963;
    public static final int lib_res_btn_radius = 2131099964;
    public static final int lib_res_btn_txt_size = 2131099965;
    public static final int lib_res_btn_width = 2131099966;
    /**
     * Ordering is by text, not by number: lib_res_dp_0_5 gets 2131099967, lib_res_dp_10 gets
     * 2131099969 and lib_res_dp_100 gets 2131099970, all ahead of lib_res_dp_2 at 2131099976.
     */
    public static final int lib_res_dp_0_5 = 2131099967;
    public static final int lib_res_dp_1 = 2131099968;
    public static final int lib_res_dp_10 = 2131099969;
    public static final int lib_res_dp_100 = 2131099970;
    public static final int lib_res_dp_11 = 2131099971;
    public static final int lib_res_dp_12 = 2131099972;
    public static final int lib_res_dp_123 = 2131099973;
    public static final int lib_res_dp_14 = 2131099974;
    public static final int lib_res_dp_15 = 2131099975;
    public static final int lib_res_dp_2 = 2131099976;
    public static final int lib_res_dp_20 = 2131099977;
    public static final int lib_res_dp_25 = 2131099978;
    public static final int lib_res_dp_3 = 2131099979;
    public static final int lib_res_dp_30 = 2131099980;
    public static final int lib_res_dp_40 = 2131099981;
    public static final int lib_res_dp_44 = 2131099982;
    public static final int lib_res_dp_45 = 2131099983;
    public static final int lib_res_dp_5 = 2131099984;
    public static final int lib_res_dp_50 = 2131099985;
    public static final int lib_res_dp_60 = 2131099986;
    public static final int lib_res_dp_65 = 2131099987;
    public static final int lib_res_dp_7 = 2131099988;
    public static final int lib_res_dp_70 = 2131099989;
    public static final int lib_res_dp_80 = 2131099990;
    public static final int lib_res_dp_90 = 2131099991;
    public static final int lib_res_input_height = 2131099992;
    public static final int lib_res_input_layout_height = 2131099993;
    public static final int lib_res_middle_btn_height = 2131099994;
    public static final int lib_res_middle_btn_radius = 2131099995;
    public static final int lib_res_middle_btn_txt_size = 2131099996;
    public static final int lib_res_middle_btn_width = 2131099997;
    public static final int lib_res_right_text_margin = 2131099998;
    public static final int lib_res_search_layout_height = 2131099999;
    public static final int lib_res_tab_layout_height = 2131100000;
    public static final int lib_res_text_btn_size = 2131100001;
    /**
     * These suffixes come out in numeric order only because each has two digits.
     * lib_res_text_size_big and the other suffixes made of words follow lib_res_text_size_40
     * because digits sort before letters.
     */
    public static final int lib_res_text_size_10 = 2131100002;
    public static final int lib_res_text_size_11 = 2131100003;
    public static final int lib_res_text_size_12 = 2131100004;
    public static final int lib_res_text_size_13 = 2131100005;
    public static final int lib_res_text_size_14 = 2131100006;
    public static final int lib_res_text_size_15 = 2131100007;
    public static final int lib_res_text_size_16 = 2131100008;
    public static final int lib_res_text_size_17 = 2131100009;
    public static final int lib_res_text_size_18 = 2131100010;
    public static final int lib_res_text_size_20 = 2131100011;
    public static final int lib_res_text_size_25 = 2131100012;
    public static final int lib_res_text_size_28 = 2131100013;
    public static final int lib_res_text_size_30 = 2131100014;
    public static final int lib_res_text_size_32 = 2131100015;
    public static final int lib_res_text_size_36 = 2131100016;
    public static final int lib_res_text_size_38 = 2131100017;
    public static final int lib_res_text_size_40 = 2131100018;
    /**
     * Names are compared character by character, so lib_res_text_size_midd (2131100020) falls
     * between lib_res_text_size_big and lib_res_text_size_more_big, and lib_res_text_size_small
     * comes last in its run at 2131100023.
     */
    public static final int lib_res_text_size_big = 2131100019;
    public static final int lib_res_text_size_midd = 2131100020;
    public static final int lib_res_text_size_more_big = 2131100021;
    public static final int lib_res_text_size_more_x_big = 2131100022;
    public static final int lib_res_text_size_small = 2131100023;
    public static final int lib_res_text_titlebar_left_right_size = 2131100024;
    public static final int lib_res_text_titlebar_title_size = 2131100025;

    /**
     * Never called; it only prevents instances of this namespace class.
     */
    private R$dimen() {
    }
}
