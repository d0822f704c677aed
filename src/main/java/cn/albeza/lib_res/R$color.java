/*
 * Declares 95 named int constants for code elsewhere to use as colour resource identifiers. The
 * values run from 2131034271 to 2131034365 with no gaps, and no two are equal. The class has no
 * state and no behaviour. It is final and cannot be instantiated, so it serves only as a
 * namespace. Every field is a compile-time constant, so referencing code holds the number itself
 * from the moment it is compiled and must be recompiled whenever a value here changes.
 */
package cn.albeza.lib_res;

/**
 * Final with a private constructor, so it can be neither subclassed nor created; callers read the
 * fields statically, for example R$color.lib_res_white.
 */
public final class R$color {
    /**
     * Fields appear in ASCII name order, with digits before uppercase and uppercase before
     * lowercase. Values rise by exactly one per line, so this first entry holds the lowest value
     * and lib_res_white_90 holds the highest, 2131034365.
     */
    public static final int lib_res_0D4D79FF = 2131034271;
    public static final int lib_res_0D53E506 = 2131034272;
    public static final int lib_res_0D999999 = 2131034273;
    public static final int lib_res_0DEE0A24 = 2131034274;
    public static final int lib_res_3277AB = 2131034275;
    public static final int lib_res_333333 = 2131034276;
    public static final int lib_res_40_D8E2FF = 2131034277;
    public static final int lib_res_4963A3 = 2131034278;
    public static final int lib_res_4D79FF = 2131034279;
    public static final int lib_res_53E506 = 2131034280;
    public static final int lib_res_666666 = 2131034281;
    public static final int lib_res_803277AB = 2131034282;
    public static final int lib_res_805E74AA = 2131034283;
    public static final int lib_res_80A66623 = 2131034284;
    public static final int lib_res_86431B = 2131034285;
    public static final int lib_res_86431B_50 = 2131034286;
    public static final int lib_res_8C5518 = 2131034287;
    /**
     * In ASCII the underscore sorts after every uppercase letter, so this name follows
     * lib_res_8C5518 and takes the next value, 2131034288.
     */
    public static final int lib_res_8_themeBtnColor = 2131034288;
    public static final int lib_res_999999 = 2131034289;
    public static final int lib_res_A66623 = 2131034290;
    public static final int lib_res_B33277AB = 2131034291;
    public static final int lib_res_B35E74AA = 2131034292;
    public static final int lib_res_B3A66623 = 2131034293;
    public static final int lib_res_C8A252 = 2131034294;
    public static final int lib_res_C8C9CC = 2131034295;
    public static final int lib_res_D4D4D4_50 = 2131034296;
    public static final int lib_res_E21C1B = 2131034297;
    public static final int lib_res_EE0A24 = 2131034298;
    public static final int lib_res_EEEEEE = 2131034299;
    public static final int lib_res_EEEEEE_30 = 2131034300;
    public static final int lib_res_EFEFEF = 2131034301;
    public static final int lib_res_F7F4FF = 2131034302;
    public static final int lib_res_F8FAFF = 2131034303;
    public static final int lib_res_F8FFFF = 2131034304;
    public static final int lib_res_FFF4F4 = 2131034305;
    public static final int lib_res_FFFAF8 = 2131034306;
    /**
     * This is the first name with a lowercase letter after lib_res_, following the whole uppercase
     * run; the values keep the same +1 step from 2131034307 to the end.
     */
    public static final int lib_res_agentmanager_detail_head = 2131034307;
    public static final int lib_res_agentmanager_detail_head_99 = 2131034308;
    public static final int lib_res_backgroundColor = 2131034309;
    public static final int lib_res_black = 2131034310;
    public static final int lib_res_black_70 = 2131034311;
    public static final int lib_res_black_80 = 2131034312;
    public static final int lib_res_black_90 = 2131034313;
    public static final int lib_res_brolinechart_line_color = 2131034314;
    public static final int lib_res_brolinechart_shade_color = 2131034315;
    public static final int lib_res_color_9197A6 = 2131034316;
    public static final int lib_res_color_DCDFE8 = 2131034317;
    public static final int lib_res_color_E9EDF5 = 2131034318;
    public static final int lib_res_color_bus_topbg1 = 2131034319;
    public static final int lib_res_color_bus_topbg2 = 2131034320;
    public static final int lib_res_color_data_topbg1 = 2131034321;
    public static final int lib_res_color_data_topbg2 = 2131034322;
    public static final int lib_res_color_dev_topbg1 = 2131034323;
    public static final int lib_res_color_dev_topbg2 = 2131034324;
    public static final int lib_res_color_oper_result_topbg1 = 2131034325;
    public static final int lib_res_color_oper_result_topbg2 = 2131034326;
    public static final int lib_res_disable_btn_Color = 2131034327;
    public static final int lib_res_input_color_hint = 2131034328;
    public static final int lib_res_line_color = 2131034329;
    public static final int lib_res_link = 2131034330;
    /**
     * Being constant ints, these fields can serve as case labels in a switch, and because all 95
     * values differ, no two labels taken from this class can collide.
     */
    public static final int lib_res_text_005DFF = 2131034331;
    public static final int lib_res_text_33F7F8F9 = 2131034332;
    public static final int lib_res_text_4292FF = 2131034333;
    public static final int lib_res_text_48526A = 2131034334;
    public static final int lib_res_text_4D79FF = 2131034335;
    public static final int lib_res_text_4D79FF_10 = 2131034336;
    public static final int lib_res_text_4D79FF_20 = 2131034337;
    public static final int lib_res_text_4D79FF_5 = 2131034338;
    public static final int lib_res_text_53E506 = 2131034339;
    public static final int lib_res_text_53E506_10 = 2131034340;
    public static final int lib_res_text_53E506_20 = 2131034341;
    public static final int lib_res_text_53E506_5 = 2131034342;
    public static final int lib_res_text_9197A6 = 2131034343;
    public static final int lib_res_text_999999 = 2131034344;
    public static final int lib_res_text_999999_10 = 2131034345;
    public static final int lib_res_text_999999_20 = 2131034346;
    public static final int lib_res_text_999999_5 = 2131034347;
    public static final int lib_res_text_EE0A24 = 2131034348;
    public static final int lib_res_text_EE0A24_10 = 2131034349;
    public static final int lib_res_text_EE0A24_20 = 2131034350;
    public static final int lib_res_text_EE0A24_5 = 2131034351;
    public static final int lib_res_text_F5F6FA = 2131034352;
    public static final int lib_res_text_F7F8F9 = 2131034353;
    public static final int lib_res_text_btn_themeColo = 2131034354;
    public static final int lib_res_text_btn_themeColo_10 = 2131034355;
    public static final int lib_res_text_btn_themeColo_20 = 2131034356;
    public static final int lib_res_themeBtnColor = 2131034357;
    public static final int lib_res_themeColor = 2131034358;
    public static final int lib_res_themeColor08 = 2131034359;
    public static final int lib_res_trans_color = 2131034360;
    public static final int lib_res_transparent_color = 2131034361;
    public static final int lib_res_white = 2131034362;
    public static final int lib_res_white_70 = 2131034363;
    public static final int lib_res_white_80 = 2131034364;
    public static final int lib_res_white_90 = 2131034365;

    /**
     * Never called; it exists only to block instantiation of this constants holder.
     */
    private R$color() {
    }
}
