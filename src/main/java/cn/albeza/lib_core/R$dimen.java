/*
 * Holds integer ids for the library's dimension resources, grouped by name into double-underscore
 * text sizes, dp entries, size entries and textSize entries. An id has to be resolved through the
 * Resources of a Context, for example with getDimensionPixelSize, to get a length; the id itself
 * is not a measurement. The fields are compile-time constants and are copied into callers when
 * they are compiled.
 */
package cn.albeza.lib_core;

/**
 * The private constructor keeps this a holder of constants with no instances.
 */
public final class R$dimen {
    private R$dimen() {}

    /**
     * Names with a double underscore after lib_core form their own group: lib_core__text_size_11
     * (0x7f0600c4) and lib_core_textSize_11sp (0x7f06011b) are different ids, so swapping one for
     * the other points at a different resource.
     */
    public static final int lib_core__text_btn_size = 0x7f0600c3;

    public static final int lib_core__text_size_11 = 0x7f0600c4;

    public static final int lib_core__text_size_12 = 0x7f0600c5;

    public static final int lib_core__text_size_13 = 0x7f0600c6;

    public static final int lib_core__text_size_14 = 0x7f0600c7;

    public static final int lib_core__text_size_15 = 0x7f0600c8;

    public static final int lib_core__text_size_16 = 0x7f0600c9;

    public static final int lib_core__text_size_17 = 0x7f0600ca;

    public static final int lib_core__text_size_18 = 0x7f0600cb;

    public static final int lib_core__text_size_big = 0x7f0600cc;

    public static final int lib_core__text_size_midd = 0x7f0600cd;

    public static final int lib_core__text_size_more_big = 0x7f0600ce;

    public static final int lib_core__text_size_more_x_big = 0x7f0600cf;

    public static final int lib_core__text_size_small = 0x7f0600d0;

    public static final int lib_core__text_titlebar_left_right_size = 0x7f0600d1;

    public static final int lib_core__text_titlebar_title_size = 0x7f0600d2;

    /**
     * Declaration follows the character order of the names, so lib_core_dp_10 comes before
     * lib_core_dp_100 and lib_core_dp_2, and the digits in a name bear no relation to the id's
     * value.
     */
    public static final int lib_core_dp_0_5 = 0x7f0600d3;

    public static final int lib_core_dp_1 = 0x7f0600d4;

    public static final int lib_core_dp_10 = 0x7f0600d5;

    public static final int lib_core_dp_100 = 0x7f0600d6;

    public static final int lib_core_dp_11 = 0x7f0600d7;

    public static final int lib_core_dp_12 = 0x7f0600d8;

    public static final int lib_core_dp_123 = 0x7f0600d9;

    public static final int lib_core_dp_14 = 0x7f0600da;

    public static final int lib_core_dp_15 = 0x7f0600db;

    public static final int lib_core_dp_2 = 0x7f0600dc;

    public static final int lib_core_dp_20 = 0x7f0600de;

    public static final int lib_core_dp_25 = 0x7f0600df;

    /**
     * Out of step with its position: lib_core_dp_2_5 is declared after lib_core_dp_25 (0x7f0600df)
     * yet holds 0x7f0600dd, the value between lib_core_dp_2 (0x7f0600dc) and lib_core_dp_20
     * (0x7f0600de), so an id cannot be inferred from its neighbours in the file.
     */
    public static final int lib_core_dp_2_5 = 0x7f0600dd;

    public static final int lib_core_dp_3 = 0x7f0600e0;

    public static final int lib_core_dp_30 = 0x7f0600e1;

    public static final int lib_core_dp_36 = 0x7f0600e2;

    public static final int lib_core_dp_40 = 0x7f0600e3;

    public static final int lib_core_dp_45 = 0x7f0600e4;

    public static final int lib_core_dp_5 = 0x7f0600e5;

    public static final int lib_core_dp_50 = 0x7f0600e6;

    public static final int lib_core_dp_60 = 0x7f0600e7;

    public static final int lib_core_dp_70 = 0x7f0600e8;

    public static final int lib_core_dp_80 = 0x7f0600e9;

    public static final int lib_core_dp_90 = 0x7f0600ea;

    public static final int lib_core_dp_92 = 0x7f0600eb;

    /**
     * From here to the end the values again rise by one per field, from 0x7f0600ec for this entry
     * to 0x7f060139 for lib_core_text_size_36.
     */
    public static final int lib_core_size_100dp = 0x7f0600ec;

    public static final int lib_core_size_10dp = 0x7f0600ed;

    public static final int lib_core_size_110dp = 0x7f0600ee;

    public static final int lib_core_size_11dp = 0x7f0600ef;

    public static final int lib_core_size_120dp = 0x7f0600f0;

    public static final int lib_core_size_12dp = 0x7f0600f1;

    public static final int lib_core_size_130dp = 0x7f0600f2;

    public static final int lib_core_size_13dp = 0x7f0600f3;

    public static final int lib_core_size_140dp = 0x7f0600f4;

    public static final int lib_core_size_14dp = 0x7f0600f5;

    public static final int lib_core_size_150dp = 0x7f0600f6;

    public static final int lib_core_size_15dp = 0x7f0600f7;

    public static final int lib_core_size_16dp = 0x7f0600f8;

    public static final int lib_core_size_17dp = 0x7f0600f9;

    public static final int lib_core_size_18dp = 0x7f0600fa;

    public static final int lib_core_size_19dp = 0x7f0600fb;

    /**
     * As with the dp entries, character order puts lib_core_size_1dp after lib_core_size_19dp and
     * before lib_core_size_20dp, and its id follows that position.
     */
    public static final int lib_core_size_1dp = 0x7f0600fc;

    public static final int lib_core_size_20dp = 0x7f0600fd;

    public static final int lib_core_size_21dp = 0x7f0600fe;

    public static final int lib_core_size_22dp = 0x7f0600ff;

    public static final int lib_core_size_23dp = 0x7f060100;

    public static final int lib_core_size_24dp = 0x7f060101;

    public static final int lib_core_size_25dp = 0x7f060102;

    public static final int lib_core_size_26dp = 0x7f060103;

    public static final int lib_core_size_27dp = 0x7f060104;

    public static final int lib_core_size_28dp = 0x7f060105;

    public static final int lib_core_size_29dp = 0x7f060106;

    public static final int lib_core_size_2dp = 0x7f060107;

    public static final int lib_core_size_30dp = 0x7f060108;

    public static final int lib_core_size_35dp = 0x7f060109;

    public static final int lib_core_size_3dp = 0x7f06010a;

    public static final int lib_core_size_40dp = 0x7f06010b;

    public static final int lib_core_size_44dp = 0x7f06010c;

    public static final int lib_core_size_45dp = 0x7f06010d;

    public static final int lib_core_size_4dp = 0x7f06010e;

    public static final int lib_core_size_50dp = 0x7f06010f;

    public static final int lib_core_size_5dp = 0x7f060110;

    public static final int lib_core_size_60dp = 0x7f060111;

    public static final int lib_core_size_6dp = 0x7f060112;

    public static final int lib_core_size_70dp = 0x7f060113;

    public static final int lib_core_size_75dp = 0x7f060114;

    public static final int lib_core_size_7dp = 0x7f060115;

    public static final int lib_core_size_80dp = 0x7f060116;

    public static final int lib_core_size_84dp = 0x7f060117;

    public static final int lib_core_size_8dp = 0x7f060118;

    public static final int lib_core_size_9dp = 0x7f060119;

    /**
     * The textSize entries form a group separate from both the double-underscore text sizes and
     * lib_core_text_size_10 and lib_core_text_size_36 at the end, so choosing one group over
     * another selects a different resource even where the digits match.
     */
    public static final int lib_core_textSize_10sp = 0x7f06011a;

    public static final int lib_core_textSize_11sp = 0x7f06011b;

    public static final int lib_core_textSize_12sp = 0x7f06011c;

    public static final int lib_core_textSize_13sp = 0x7f06011d;

    public static final int lib_core_textSize_14sp = 0x7f06011e;

    public static final int lib_core_textSize_15sp = 0x7f06011f;

    public static final int lib_core_textSize_16sp = 0x7f060120;

    public static final int lib_core_textSize_17sp = 0x7f060121;

    public static final int lib_core_textSize_18sp = 0x7f060122;

    public static final int lib_core_textSize_19sp = 0x7f060123;

    public static final int lib_core_textSize_1sp = 0x7f060124;

    public static final int lib_core_textSize_20sp = 0x7f060125;

    public static final int lib_core_textSize_21sp = 0x7f060126;

    public static final int lib_core_textSize_22sp = 0x7f060127;

    public static final int lib_core_textSize_23sp = 0x7f060128;

    public static final int lib_core_textSize_24sp = 0x7f060129;

    public static final int lib_core_textSize_25sp = 0x7f06012a;

    public static final int lib_core_textSize_26sp = 0x7f06012b;

    public static final int lib_core_textSize_27sp = 0x7f06012c;

    public static final int lib_core_textSize_28sp = 0x7f06012d;

    public static final int lib_core_textSize_29sp = 0x7f06012e;

    public static final int lib_core_textSize_2sp = 0x7f06012f;

    public static final int lib_core_textSize_30sp = 0x7f060130;

    public static final int lib_core_textSize_3sp = 0x7f060131;

    public static final int lib_core_textSize_4sp = 0x7f060132;

    public static final int lib_core_textSize_5sp = 0x7f060133;

    public static final int lib_core_textSize_6sp = 0x7f060134;

    public static final int lib_core_textSize_7sp = 0x7f060135;

    public static final int lib_core_textSize_8sp = 0x7f060136;

    public static final int lib_core_textSize_9sp = 0x7f060137;

    /**
     * Although its name is close to lib_core__text_size_11 and the entries near it, this id and
     * the next sit after the textSize group and share no value with any of them.
     */
    public static final int lib_core_text_size_10 = 0x7f060138;

    public static final int lib_core_text_size_36 = 0x7f060139;
}
