/*
 * Declares 20 consecutive int constants, 2131755178 to 2131755197, that identify string resources.
 * Only these int identifiers appear here and no text does, and the final class cannot be
 * instantiated.
 */
package cn.albeza.lib_res;

public final class R$string {
    /**
     * Values rise by one per line in ASCII name order, so lib_res_app_name holds the lowest value
     * and lib_res_user_agreement the highest.
     */
    public static final int lib_res_app_name = 2131755178;
    public static final int lib_res_app_no = 2131755179;
    public static final int lib_res_camera_tip = 2131755180;
    public static final int lib_res_commit_id = 2131755181;
    public static final int lib_res_copy_success = 2131755182;
    public static final int lib_res_custom_app_no = 2131755183;
    public static final int lib_res_horizontal_more = 2131755184;
    public static final int lib_res_icp = 2131755185;
    public static final int lib_res_icp_link = 2131755186;
    public static final int lib_res_img_code_hint = 2131755187;
    public static final int lib_res_moblie = 2131755188;
    public static final int lib_res_msgcode_hint = 2131755189;
    public static final int lib_res_nodata = 2131755190;
    public static final int lib_res_private_agreement = 2131755191;
    public static final int lib_res_storage_aggin_hint = 2131755192;
    public static final int lib_res_storage_hint = 2131755193;
    public static final int lib_res_storage_tip = 2131755194;
    /**
     * Like every field here, this is a compile-time constant, so it can label a switch case and is
     * copied into callers when they are compiled.
     */
    public static final int lib_res_str_appid = 2131755195;
    public static final int lib_res_str_appsecret = 2131755196;
    public static final int lib_res_user_agreement = 2131755197;

    /**
     * Never called; it exists only so that no instance can be made.
     */
    private R$string() {
    }
}
