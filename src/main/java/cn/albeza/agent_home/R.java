package cn.albeza.agent_home;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int asixColor = 0x7f030040;
        public static final int broLineColor = 0x7f030087;
        public static final int girdColor = 0x7f03020f;
        public static final int lineColor = 0x7f0302fb;
        public static final int pTextSize = 0x7f030380;
        public static final int pointColor = 0x7f0303a1;
        public static final int shaderColor = 0x7f03048c;
        public static final int shop_home_LabelTextItemSetView_hiv_backgroundColor = 0x7f0304f5;
        public static final int shop_home_LabelTextItemSetView_iconLeft = 0x7f0304f6;
        public static final int shop_home_LabelTextItemSetView_iconRight = 0x7f0304f7;
        public static final int shop_home_LabelTextItemSetView_leftText = 0x7f0304f8;
        public static final int shop_home_LabelTextItemSetView_leftTextColor = 0x7f0304f9;
        public static final int shop_home_LabelTextItemSetView_leftTextSize = 0x7f0304fa;
        public static final int shop_home_LabelTextItemSetView_rightHintText = 0x7f0304fb;
        public static final int shop_home_LabelTextItemSetView_rightHintTextColor = 0x7f0304fc;
        public static final int shop_home_LabelTextItemSetView_rightText = 0x7f0304fd;
        public static final int shop_home_LabelTextItemSetView_rightTextColor = 0x7f0304fe;
        public static final int shop_home_LabelTextItemSetView_rightTextSize = 0x7f0304ff;
        public static final int shop_home_LabelTextItemSetView_showLeftDraw = 0x7f030500;
        public static final int shop_home_LabelTextItemSetView_showLeftText = 0x7f030501;
        public static final int shop_home_LabelTextItemSetView_showRightDraw = 0x7f030502;
        public static final int shop_home_LabelTextItemSetView_showRightText = 0x7f030503;
        public static final int showGrid = 0x7f03050c;
        public static final int valueTextColor = 0x7f030652;
        public static final int xLabel = 0x7f030674;
        public static final int xTextColor = 0x7f030692;
        public static final int xTextSize = 0x7f030693;
        public static final int yLabel = 0x7f030694;
        public static final int yTextColor = 0x7f030695;

    }

    public static final class drawable {
        private drawable() {}

        public static final int agent_home_agent_detail_shape = 0x7f070056;
        public static final int agent_home_bg_bottom_idcard_radius = 0x7f070057;
        public static final int agent_home_bg_bottom_radius = 0x7f070058;
        public static final int agent_home_bg_card_radius = 0x7f070059;
        public static final int agent_home_bg_round_blue_normal_3 = 0x7f07005a;
        public static final int agent_home_bg_round_gray_normal_3 = 0x7f07005b;
        public static final int agent_home_bg_stroke_radius = 0x7f07005c;
        public static final int agent_home_bg_top_radius = 0x7f07005d;
        public static final int agent_home_bg_with_radius = 0x7f07005e;
        public static final int agent_home_blue_corners_selected = 0x7f07005f;
        public static final int agent_home_bottom_indictor_line = 0x7f070060;
        public static final int agent_home_bottom_indictor_round = 0x7f070061;
        public static final int agent_home_elliptic_shape = 0x7f070062;
        public static final int agent_home_guide_radio_check_shape = 0x7f070063;
        public static final int agent_home_guide_radio_uncheck_shape = 0x7f070064;
        public static final int agent_home_next_guide_pass_bg = 0x7f070065;
        public static final int agent_home_next_lancher_adflag_bg = 0x7f070066;
        public static final int agent_home_next_lancher_time_bg = 0x7f070067;
        public static final int agent_home_pager_check_shape_black = 0x7f070068;
        public static final int agent_home_pager_uncheck_shape_black = 0x7f070069;
        public static final int agent_home_progressbar_bg = 0x7f07006a;
        public static final int agent_home_radio_banner_check_shape = 0x7f07006b;
        public static final int agent_home_radio_banner_check_theme_shape = 0x7f07006c;
        public static final int agent_home_radio_banner_selector = 0x7f07006d;
        public static final int agent_home_radio_banner_theme_selector = 0x7f07006e;
        public static final int agent_home_radio_banner_uncheck_gray_shape = 0x7f07006f;
        public static final int agent_home_radio_banner_uncheck_shape = 0x7f070070;
        public static final int agent_home_radio_selector = 0x7f070071;
        public static final int agent_home_rcylist_shape = 0x7f070072;
        public static final int agent_home_shape_circle_blue = 0x7f070073;
        public static final int agent_home_shape_circle_gray = 0x7f070074;
        public static final int login_psd_visible_selector = 0x7f070101;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int add = 0x7f0d0001;
        public static final int agent_home_default_img = 0x7f0d0002;
        public static final int agent_home_dialog_txt_bg = 0x7f0d0004;
        public static final int agent_home_pager_point_grey = 0x7f0d0005;
        public static final int agent_home_pager_point_white = 0x7f0d0006;
        public static final int electcodebg = 0x7f0d0010;
        public static final int ic_launcher = 0x7f0d0012;
        public static final int ic_launcher_round = 0x7f0d0013;
        public static final int icon_about = 0x7f0d0015;
        public static final int icon_banck_icon_default = 0x7f0d001f;
        public static final int icon_call = 0x7f0d0021;
        public static final int icon_card_bg = 0x7f0d0023;
        public static final int icon_close_eye = 0x7f0d0025;
        public static final int icon_default = 0x7f0d0028;
        public static final int icon_dotted_line = 0x7f0d0030;
        public static final int icon_el_wx = 0x7f0d0031;
        public static final int icon_el_ysf = 0x7f0d0032;
        public static final int icon_el_zfb = 0x7f0d0033;
        public static final int icon_home_top_bg = 0x7f0d0036;
        public static final int icon_idcard_fm_tixian_bg = 0x7f0d0039;
        public static final int icon_idcard_zm_tixian_bg = 0x7f0d003a;
        public static final int icon_income_mer_default_loading = 0x7f0d003c;
        public static final int icon_income_mer_idcardno = 0x7f0d003d;
        public static final int icon_income_mername = 0x7f0d003e;
        public static final int icon_my_agrement = 0x7f0d004e;
        public static final int icon_myfeedback = 0x7f0d0056;
        public static final int icon_myinfo_default = 0x7f0d0057;
        public static final int icon_ocr = 0x7f0d005c;
        public static final int icon_open_eye = 0x7f0d005d;
        public static final int icon_policy = 0x7f0d005e;
        public static final int icon_policy_user = 0x7f0d005f;
        public static final int icon_sk = 0x7f0d0062;
        public static final int icon_sleep_mer_set = 0x7f0d0063;
        public static final int icon_tradeno_copy = 0x7f0d0070;
        public static final int icon_trans_status_success = 0x7f0d0071;
        public static final int icon_update_amount_pass = 0x7f0d0073;
        public static final int icon_update_app = 0x7f0d0074;
        public static final int icon_update_login_pass = 0x7f0d0075;
        public static final int icon_update_phone = 0x7f0d0076;
        public static final int icon_yiwen = 0x7f0d0078;
        public static final int icon_zfb_nfc = 0x7f0d0079;
        public static final int small_qurcodebg = 0x7f0d00de;
        public static final int tabbar_data_nor = 0x7f0d00e0;
        public static final int tabbar_else_nor = 0x7f0d00e1;
        public static final int tabbar_home_nor = 0x7f0d00e2;
        public static final int tabbar_mine_nor = 0x7f0d00e3;
    }

    public static final class string {
        private string() {}

        public static final int agent_home_achievement_no_data_hint = 0x7f10001d;
        public static final int agent_home_agent_detail_policy_no_data_hint = 0x7f10001e;
        public static final int agent_home_agent_no_data_hint = 0x7f10001f;
        public static final int agent_home_agent_permissiontip = 0x7f100020;
        public static final int agent_home_agent_policy_action_no_data_hint = 0x7f100021;
        public static final int agent_home_agent_policy_activity_link_no_data_hint = 0x7f100022;
        public static final int agent_home_agent_policy_activity_no_data_hint = 0x7f100023;
        public static final int agent_home_agent_policy_no_data_hint = 0x7f100024;
        public static final int agent_home_agent_policy_no_save_hint = 0x7f100025;
        public static final int agent_home_agent_policy_template_no_data_hint = 0x7f100026;
        public static final int agent_home_img_code_hint = 0x7f100027;
        public static final int agent_home_launch_private_agreement = 0x7f100028;
        public static final int agent_home_launch_private_agreement_2 = 0x7f100029;
        public static final int agent_home_menu_close_hint = 0x7f10002a;
        public static final int agent_home_no_data_hint = 0x7f10002b;
        public static final int agent_home_org_no_data_hint = 0x7f10002c;
        public static final int agent_home_pass_hint = 0x7f10002d;
        public static final int agent_home_permission_denied = 0x7f10002e;
        public static final int agent_home_policy_check_hint = 0x7f10002f;
        public static final int agent_home_policy_template_del_hint = 0x7f100030;
        public static final int agent_home_select_all = 0x7f100031;
        public static final int agent_home_update_app_model_error = 0x7f100032;
        public static final int agent_home_update_app_model_loading = 0x7f100033;
        public static final int agent_home_update_app_model_prepare = 0x7f100034;
        public static final int agent_home_update_app_model_progress = 0x7f100035;
        public static final int agent_home_update_app_model_start_loading = 0x7f100036;
        public static final int agent_home_update_app_model_success = 0x7f100037;
        public static final int agent_home_update_hint = 0x7f100038;
        public static final int error_input_message = 0x7f100062;
        public static final int hello_blank_fragment = 0x7f100088;
    }

    public static final class style {
        private style() {}

        public static final int RoundedCornersShape10 = 0x7f110111;
        public static final int circleImageStyle = 0x7f1102ec;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BroLineChart = { 0x7f030040, 0x7f030087, 0x7f03020f, 0x7f0302fb, 0x7f030380, 0x7f0303a1, 0x7f03048c, 0x7f03050c, 0x7f030652, 0x7f030674, 0x7f030692, 0x7f030693, 0x7f030694, 0x7f030695 };
        public static final int BroLineChart_asixColor = 0;
        public static final int BroLineChart_broLineColor = 1;
        public static final int BroLineChart_girdColor = 2;
        public static final int BroLineChart_lineColor = 3;
        public static final int BroLineChart_pTextSize = 4;
        public static final int BroLineChart_pointColor = 5;
        public static final int BroLineChart_shaderColor = 6;
        public static final int BroLineChart_showGrid = 7;
        public static final int BroLineChart_valueTextColor = 8;
        public static final int BroLineChart_xLabel = 9;
        public static final int BroLineChart_xTextColor = 10;
        public static final int BroLineChart_xTextSize = 11;
        public static final int BroLineChart_yLabel = 12;
        public static final int BroLineChart_yTextColor = 13;
        public static final int[] shop_home_LabelTextItemSetView = { 0x7f0304f5, 0x7f0304f6, 0x7f0304f7, 0x7f0304f8, 0x7f0304f9, 0x7f0304fa, 0x7f0304fb, 0x7f0304fc, 0x7f0304fd, 0x7f0304fe, 0x7f0304ff, 0x7f030500, 0x7f030501, 0x7f030502, 0x7f030503 };
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_hiv_backgroundColor = 0;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_iconLeft = 1;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_iconRight = 2;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftText = 3;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftTextColor = 4;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_leftTextSize = 5;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightHintText = 6;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightHintTextColor = 7;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightText = 8;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightTextColor = 9;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_rightTextSize = 10;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showLeftDraw = 11;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showLeftText = 12;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showRightDraw = 13;
        public static final int shop_home_LabelTextItemSetView_shop_home_LabelTextItemSetView_showRightText = 14;
    }

    public static final class xml {
        private xml() {}

        public static final int file_paths = 0x7f130002;
        public static final int network_security_config = 0x7f130004;
    }
}
