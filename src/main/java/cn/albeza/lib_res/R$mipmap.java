/*
 * Declares 152 int constants for use as mipmap resource identifiers, with values between
 * 2131558403 and 2131558629. The values rise down the list but leave many numbers unused, so no
 * value can be inferred from its position. The class is final with a private constructor and only
 * groups these compile-time constants, which callers hold as fixed numbers from the moment they
 * are compiled.
 */
package cn.albeza.lib_res;

public final class R$mipmap {
    /**
     * The gaps start immediately: 2131558403 is followed by 2131558407, and 2131558408 by
     * 2131558410, so a new entry's value cannot be worked out by counting lines.
     */
    public static final int agent_home_dialog_close = 2131558403;
    public static final int agent_home_melnetix_coating = 2131558407;
    public static final int app_icon = 2131558408;
    public static final int defalut_policy_iocn = 2131558410;
    public static final int default_network = 2131558411;
    public static final int ic_launcher = 2131558418;
    public static final int ic_launcher_round = 2131558419;
    public static final int icon_abount = 2131558420;
    /**
     * The three account backgrounds and their three small counterparts take six consecutive
     * values, 2131558422 to 2131558427, after a skip from icon_abount at 2131558420.
     */
    public static final int icon_account_bg_1 = 2131558422;
    public static final int icon_account_bg_2 = 2131558423;
    public static final int icon_account_bg_3 = 2131558424;
    public static final int icon_account_small_bg1 = 2131558425;
    public static final int icon_account_small_bg2 = 2131558426;
    public static final int icon_account_small_bg3 = 2131558427;
    public static final int icon_addagent = 2131558428;
    public static final int icon_addmercount = 2131558429;
    public static final int icon_brand_ser_fee = 2131558432;
    public static final int icon_change_policy_activity = 2131558436;
    public static final int icon_copy = 2131558438;
    /**
     * The seven icon_devmanager_ entries are consecutive, from 2131558441 to 2131558447.
     */
    public static final int icon_devmanager_devbang = 2131558441;
    public static final int icon_devmanager_devchange = 2131558442;
    public static final int icon_devmanager_devcirculation_record = 2131558443;
    public static final int icon_devmanager_devissued = 2131558444;
    public static final int icon_devmanager_devrecovery = 2131558445;
    public static final int icon_devmanager_devunbang = 2131558446;
    public static final int icon_devmanager_devupdatebang = 2131558447;
    public static final int icon_group_line = 2131558452;
    public static final int icon_growth_title = 2131558453;
    public static final int icon_home_top_bg1 = 2131558455;
    public static final int icon_home_top_bg2 = 2131558456;
    public static final int icon_income_amount = 2131558459;
    /**
     * This entry sits by value, between 2131558459 and 2131558466, even though its name sorts
     * after icon_logo; the list position here follows the values rather than the names.
     */
    public static final int icon_melvofen_dialog_bg = 2131558463;
    public static final int icon_logo = 2131558466;
    public static final int icon_marketingpolicy = 2131558467;
    /**
     * The nine icon_menu_ constants run without gaps from 2131558468 to 2131558476.
     */
    public static final int icon_menu_agent = 2131558468;
    public static final int icon_menu_data = 2131558469;
    public static final int icon_menu_devs = 2131558470;
    public static final int icon_menu_incomequery = 2131558471;
    public static final int icon_menu_institution = 2131558472;
    public static final int icon_menu_mer = 2131558473;
    public static final int icon_menu_policy = 2131558474;
    public static final int icon_menu_share = 2131558475;
    public static final int icon_menu_trans = 2131558476;
    public static final int icon_mer_service_charge = 2131558477;
    public static final int icon_my_contact = 2131558479;
    public static final int icon_my_info = 2131558480;
    public static final int icon_my_setting = 2131558481;
    public static final int icon_my_topbg1 = 2131558482;
    public static final int icon_my_topbg2 = 2131558483;
    public static final int icon_my_txbg = 2131558484;
    public static final int icon_my_zhmx = 2131558485;
    public static final int icon_mypolicy = 2131558488;
    public static final int icon_mysettlecard = 2131558489;
    public static final int icon_news = 2131558490;
    public static final int icon_news_red = 2131558491;
    public static final int icon_recovery = 2131558496;
    public static final int icon_set_marketing_policy = 2131558497;
    public static final int icon_small_down_arrow = 2131558500;
    public static final int icon_small_up_arrow = 2131558501;
    public static final int icon_tip_gray = 2131558502;
    public static final int icon_tip_white = 2131558503;
    /**
     * The eight icon_todo_ entries run from 2131558504 to 2131558511 with no gaps.
     */
    public static final int icon_todo_bindcard = 2131558504;
    public static final int icon_todo_bindphone = 2131558505;
    public static final int icon_todo_mycontract = 2131558506;
    public static final int icon_todo_num_bg = 2131558507;
    public static final int icon_todo_orther = 2131558508;
    public static final int icon_todo_rgmer = 2131558509;
    public static final int icon_todo_title = 2131558510;
    public static final int icon_todo_zj = 2131558511;
    public static final int icon_transcount = 2131558514;
    public static final int item_agenttotal_bg = 2131558526;
    public static final int item_agenttotal_down_icon = 2131558527;
    public static final int item_agenttotal_left_icon = 2131558528;
    /**
     * From lib_res_arrow through lib_res_zc_bg, the 75 values are consecutive, 2131558542 to
     * 2131558616, in ASCII name order.
     */
    public static final int lib_res_arrow = 2131558542;
    public static final int lib_res_arrow_blue = 2131558543;
    public static final int lib_res_arrow_green = 2131558544;
    public static final int lib_res_arrow_growth_center = 2131558545;
    public static final int lib_res_arrow_red = 2131558546;
    public static final int lib_res_big_search = 2131558547;
    public static final int lib_res_business_bg = 2131558548;
    public static final int lib_res_calendar = 2131558549;
    /**
     * The channel logo constants, the default one plus eight others, take 2131558550 to
     * 2131558558.
     */
    public static final int lib_res_channel_logo_default = 2131558550;
    public static final int lib_res_channel_logo_hk = 2131558551;
    public static final int lib_res_channel_logo_hlm = 2131558552;
    public static final int lib_res_channel_logo_jh = 2131558553;
    public static final int lib_res_channel_logo_kdb = 2131558554;
    public static final int lib_res_channel_logo_lkl = 2131558555;
    public static final int lib_res_channel_logo_ls = 2131558556;
    public static final int lib_res_channel_logo_ys = 2131558557;
    public static final int lib_res_channel_logo_zf = 2131558558;
    public static final int lib_res_check_close = 2131558559;
    public static final int lib_res_check_open = 2131558560;
    public static final int lib_res_checked = 2131558561;
    public static final int lib_res_clean = 2131558562;
    public static final int lib_res_color_tel = 2131558563;
    public static final int lib_res_copy = 2131558564;
    public static final int lib_res_default_empty_data = 2131558565;
    public static final int lib_res_devmanager_top_bg = 2131558566;
    public static final int lib_res_dialog_close = 2131558567;
    public static final int lib_res_edit = 2131558568;
    public static final int lib_res_home_data_examinetransparent_bg = 2131558569;
    public static final int lib_res_home_data_transparent_bg = 2131558570;
    public static final int lib_res_icon_add = 2131558571;
    public static final int lib_res_icon_arrow = 2131558572;
    public static final int lib_res_icon_cir_record_in = 2131558573;
    public static final int lib_res_icon_cir_record_out = 2131558574;
    public static final int lib_res_icon_close_red = 2131558575;
    public static final int lib_res_icon_down_big = 2131558576;
    public static final int lib_res_icon_down_white = 2131558577;
    public static final int lib_res_icon_fail = 2131558578;
    public static final int lib_res_icon_photo = 2131558579;
    public static final int lib_res_icon_picture = 2131558580;
    public static final int lib_res_icon_scan = 2131558581;
    public static final int lib_res_icon_screen_data = 2131558582;
    public static final int lib_res_icon_screen_data_back = 2131558583;
    public static final int lib_res_icon_screen_data_back_red = 2131558584;
    public static final int lib_res_icon_screen_data_red = 2131558585;
    public static final int lib_res_icon_screen_data_while = 2131558586;
    public static final int lib_res_icon_screen_data_while_red = 2131558587;
    public static final int lib_res_icon_sort = 2131558588;
    public static final int lib_res_icon_success = 2131558589;
    public static final int lib_res_icon_tel = 2131558590;
    public static final int lib_res_icon_up_big = 2131558591;
    public static final int lib_res_icon_up_white = 2131558592;
    public static final int lib_res_imagecode_icon = 2131558593;
    public static final int lib_res_iv_icon_idcard_explain = 2131558594;
    public static final int lib_res_light = 2131558595;
    public static final int lib_res_no_checked = 2131558596;
    public static final int lib_res_pay_pwd_clean = 2131558597;
    public static final int lib_res_pay_pwd_combined = 2131558598;
    public static final int lib_res_policy_activity_edit = 2131558599;
    public static final int lib_res_policy_no_data = 2131558600;
    public static final int lib_res_report_form_line = 2131558601;
    public static final int lib_res_round_checked = 2131558602;
    public static final int lib_res_round_unchecked = 2131558603;
    public static final int lib_res_search = 2131558604;
    public static final int lib_res_share = 2131558605;
    public static final int lib_res_share_bottom = 2131558606;
    public static final int lib_res_share_copy = 2131558607;
    public static final int lib_res_share_head = 2131558608;
    public static final int lib_res_share_save = 2131558609;
    public static final int lib_res_share_wechat = 2131558610;
    public static final int lib_res_share_wechat_friends = 2131558611;
    public static final int lib_res_top_radius_default_img = 2131558612;
    public static final int lib_res_unchecked = 2131558613;
    public static final int lib_res_video_play_icon = 2131558614;
    public static final int lib_res_white_arrow = 2131558615;
    /**
     * This shares its name with lib_res_zc_bg in R$drawable (2131165439); the two are separate
     * constants with different values, so a caller must pick the class deliberately.
     */
    public static final int lib_res_zc_bg = 2131558616;
    /**
     * Names with the lic_res_ prefix sort after every lib_res_ name because c follows b; the value
     * 2131558617 is skipped before this one.
     */
    public static final int lic_res_roll_back = 2131558618;
    public static final int lic_res_yellow_tips = 2131558619;
    /**
     * The last two entries are not adjacent: notice is 2131558620 and update_top_bg is 2131558629.
     */
    public static final int notice = 2131558620;
    public static final int update_top_bg = 2131558629;

    /**
     * Never called; it only blocks instantiation.
     */
    private R$mipmap() {
    }
}
