/*
 * Defines named int constants as public static final fields of a class that cannot be
 * instantiated, so callers only read values such as R$id.tvTitle and never hold an object. Each
 * value is a compile-time constant, so javac copies the number into every class that names it. A
 * changed number here only reaches those classes once they are recompiled. The values mostly climb
 * from 2131230732 to 2131232873, with gaps. Several names differ only by letter case or
 * underscores yet carry different numbers, so callers must use the exact name rather than
 * arithmetic on values.
 */
package cn.albeza.agent_home;

/**
 * Being final, the class cannot be subclassed, and every member is static, so it acts purely as a
 * holder of names. The dollar sign is an ordinary Java identifier character, so source code can
 * write R$id.btnNext like any other qualified field. Because the fields are constant expressions,
 * they may serve as case labels in a switch. Two labels with equal values would be a compile
 * error, which the distinct numbers avoid for any names that share a switch.
 */
public final class R$id {
    /**
     * The lowest value in the class, 2131230732. It differs from etCollectFeesAmount further down
     * only in the case of its first letter, yet that field holds 2131231071, which is 339 higher.
     * Java names are case-sensitive, so both compile. Choosing the wrong capitalisation yields a
     * different number with no compiler warning.
     */
    public static final int EtCollectFeesAmount = 2131230732;
    /**
     * After 2131230732 the next value is 2131230755, a jump of 23 with no field in between. The
     * numbers in this class are therefore not dense, and stepping through a range of them by
     * adding 1 would land on values that no name here carries.
     */
    public static final int about_icon = 2131230755;
    /**
     * Listed before aft_grade_info but holding 2131230820, one more than that field's 2131230819.
     * The order of declarations is therefore not strictly the order of values. Code that needs the
     * values sorted has to sort them itself rather than rely on where a field appears.
     */
    public static final int agentblock = 2131230820;
    public static final int aft_grade_info = 2131230819;
    public static final int app_bar_layout = 2131230830;
    public static final int app_coord_layout = 2131230831;
    public static final int blcBusiness = 2131230860;
    public static final int blcIncome = 2131230861;
    public static final int blcTransaction = 2131230862;
    public static final int bottom = 2131230865;
    public static final int bottom_navigation_bar = 2131230866;
    /**
     * btnConfirm (2131230879) and btn_confirm (2131230887) differ by 8 and are separate ids. The
     * same holds for btnNext and btn_next (2131230880 and 2131230895), btnPolicyTemplate and
     * btn_policy_template (2131230881 and 2131230897), and btnReset and btn_reset (2131230882 and
     * 2131230898). Each camel-case form and its underscore form compare unequal, so they are not
     * interchangeable wherever an id is matched by value.
     */
    public static final int btnConfirm = 2131230879;
    public static final int btnNext = 2131230880;
    public static final int btnPolicyTemplate = 2131230881;
    public static final int btnReset = 2131230882;
    public static final int btnSave = 2131230883;
    /**
     * btnSave is 2131230883 and btnVasFree is 2131230885, so no name in the class carries
     * 2131230884. This is one of many single-value gaps that keep the sequence from being
     * contiguous.
     */
    public static final int btnVasFree = 2131230885;
    public static final int btn_confirm = 2131230887;
    public static final int btn_custom_confirm = 2131230888;
    public static final int btn_dialog_test = 2131230889;
    public static final int btn_income_pre_query = 2131230890;
    public static final int btn_income_pre_query_dialog_comfire = 2131230891;
    public static final int btn_login = 2131230892;
    public static final int btn_logout = 2131230893;
    public static final int btn_manage = 2131230894;
    public static final int btn_next = 2131230895;
    public static final int btn_policy_template = 2131230897;
    public static final int btn_reset = 2131230898;
    public static final int btn_scan_light = 2131230899;
    public static final int btn_share = 2131230900;
    /**
     * btn_melnetix takes 2131230901, one above btn_share (2131230900) and one below
     * btn_updateTrafficFee (2131230902), so the three values run consecutively.
     */
    public static final int btn_melnetix = 2131230901;
    public static final int btn_updateTrafficFee = 2131230902;
    public static final int cancel = 2131230918;
    /**
     * The nine names from cbAllDevactivesCheck through cbVasFlowCheck run 2131230922 to 2131230930
     * without a gap. Even so, the only supported way to get one of them is by its name; the
     * adjacency holds only for these values.
     */
    public static final int cbAllDevactivesCheck = 2131230922;
    public static final int cbBrandCheck = 2131230923;
    public static final int cbChannleCheck = 2131230924;
    public static final int cbItemCheck = 2131230925;
    public static final int cbMerCheck = 2131230926;
    public static final int cbPolicyCheck = 2131230927;
    public static final int cbSnCheck = 2131230928;
    public static final int cbSwingCard = 2131230929;
    public static final int cbVasFlowCheck = 2131230930;
    /**
     * Three variants share a stem. The bare cb_login_psdVisible sorts before the suffixed ones and
     * takes 2131230931, then cb_login_psdVisible1 is 2131230932 and cb_login_psdVisible2 is
     * 2131230933. The unsuffixed name is therefore not a base to which 1 or 2 is added. The suffix
     * happens to match the offset here only because the bare name sits directly before the other
     * two.
     */
    public static final int cb_login_psdVisible = 2131230931;
    public static final int cb_login_psdVisible1 = 2131230932;
    public static final int cb_login_psdVisible2 = 2131230933;
    public static final int clIrrigationDitchRoot = 2131230950;
    public static final int cl_root = 2131230951;
    public static final int content = 2131230964;
    public static final int cstFullShowListView = 2131230972;
    public static final int cv_video = 2131230977;
    public static final int display_viewpager = 2131231003;
    public static final int drop_down_view = 2131231015;
    public static final int editAddRemarks = 2131231021;
    public static final int editTixianCost = 2131231022;
    public static final int editTransactionCost = 2131231023;
    public static final int edit_date_num = 2131231024;
    public static final int edit_nickname = 2131231025;
    public static final int edtxtDefaultMerRate = 2131231028;
    public static final int edtxtDefaultTradeWithdrawal = 2131231029;
    /**
     * edtxtMerRate1 (2131231030) and edtxtMerRate2 (2131231031) are adjacent. edtxtDefaultMerRate
     * is 2131231028 and edtxtTopMerRate is 2131231035. Four names about the same stem therefore
     * spread over eight values, with other names interleaved between them.
     */
    public static final int edtxtMerRate1 = 2131231030;
    public static final int edtxtMerRate2 = 2131231031;
    public static final int edtxtSn = 2131231032;
    public static final int edtxtTopDefault = 2131231033;
    public static final int edtxtTopMax = 2131231034;
    public static final int edtxtTopMerRate = 2131231035;
    public static final int edtxtTopMin = 2131231036;
    public static final int edtxtTopTransProfit = 2131231037;
    /**
     * edtxtTradeWithdrawal1 and edtxtTradeWithdrawal2 hold 2131231038 and 2131231039.
     * edtxtDefaultTradeWithdrawal, at 2131231029, is nine below the first of them.
     */
    public static final int edtxtTradeWithdrawal1 = 2131231038;
    public static final int edtxtTradeWithdrawal2 = 2131231039;
    /**
     * The camel-case forms edtxtTransProfit, edtxtTransProfitPercent, edtxtWithdrawProfit and
     * edtxtWithdrawProfitPercent hold 2131231040 to 2131231043. Their underscore twins
     * edtxt_transProfit through edtxt_withdrawProfitPercent hold 2131231054 to 2131231057. For
     * example, 2131231040 + 14 = 2131231054. Every pair differs by exactly 14, yet each name is
     * its own id. Referencing the wrong spelling compiles cleanly and yields the other number.
     */
    public static final int edtxtTransProfit = 2131231040;
    public static final int edtxtTransProfitPercent = 2131231041;
    public static final int edtxtWithdrawProfit = 2131231042;
    public static final int edtxtWithdrawProfitPercent = 2131231043;
    public static final int edtxt_bankNo = 2131231044;
    public static final int edtxt_idcardName = 2131231045;
    public static final int edtxt_mer_info = 2131231046;
    public static final int edtxt_moblie = 2131231047;
    public static final int edtxt_openName = 2131231048;
    public static final int edtxt_remark = 2131231049;
    public static final int edtxt_sn_info = 2131231050;
    public static final int edtxt_template_name = 2131231051;
    public static final int edtxt_template_name_hint = 2131231052;
    public static final int edtxt_tradeno = 2131231053;
    public static final int edtxt_transProfit = 2131231054;
    public static final int edtxt_transProfitPercent = 2131231055;
    public static final int edtxt_withdrawProfit = 2131231056;
    public static final int edtxt_withdrawProfitPercent = 2131231057;
    public static final int edtxt_withdrawProfit_unit = 2131231058;
    public static final int etAmount = 2131231067;
    public static final int etBangMer = 2131231068;
    public static final int etBankNo = 2131231069;
    /**
     * etCaptcha is 2131231070 and et_captcha is 2131231102, a difference of 32. The two spellings
     * compile equally, so nothing at compile time catches using one where the other was meant.
     */
    public static final int etCaptcha = 2131231070;
    public static final int etCollectFeesAmount = 2131231071;
    public static final int etCollectFeesWeek = 2131231072;
    public static final int etCollectFeesWeekInterval = 2131231073;
    public static final int etContractTitle = 2131231074;
    public static final int etDateTimeActivion = 2131231075;
    public static final int etDateTimeAppoint = 2131231076;
    public static final int etFirstCostValue = 2131231077;
    public static final int etFreeDays = 2131231078;
    public static final int etGetMerRuleActivion = 2131231079;
    /**
     * etImagecode (2131231080) is one of several ids with a similar stem. Others are
     * etxt_imagecode (2131231115), icl_imageCode_root (2131231218), inputImagetxt (2131231241),
     * input_imagetxt (2131231242), llImagecode (2131231500), ll_imagecode_root (2131231591) and
     * rlForgetImagecode (2131231857). Each compares unequal to every other.
     */
    public static final int etImagecode = 2131231080;
    /**
     * etLoginName (2131231081) and et_login_name (2131231105) are 24 apart. Likewise etPhone
     * (2131231084) and et_phone (2131231110) are 26 apart. Each camel-case and underscore pair is
     * two distinct ids.
     */
    public static final int etLoginName = 2131231081;
    public static final int etLoginpass = 2131231082;
    public static final int etOrderNo = 2131231083;
    public static final int etPhone = 2131231084;
    public static final int etProductName = 2131231085;
    public static final int etProfitAmount = 2131231086;
    public static final int etProfitPercent = 2131231087;
    public static final int etReBindingNewSn = 2131231088;
    public static final int etRealContractNo = 2131231089;
    public static final int etRecheckStatus = 2131231090;
    public static final int etRemark = 2131231091;
    public static final int etSetMealName = 2131231092;
    /**
     * etSn, etSnBegin and etSnEnd run 2131231093 to 2131231095. ivSn, ivSnBegin and ivSnEnd run
     * 2131231268 to 2131231270. Corresponding members of the two trios are exactly 175 apart, e.g.
     * 2131231093 + 175 = 2131231268. edtxtSn at 2131231032 stands apart from both runs.
     */
    public static final int etSn = 2131231093;
    public static final int etSnBegin = 2131231094;
    public static final int etSnEnd = 2131231095;
    public static final int etTixianAmount = 2131231096;
    public static final int etTradeWithdrawalCost = 2131231097;
    public static final int etTradeWithdrawalParent = 2131231098;
    public static final int etTransactionAmount = 2131231099;
    public static final int etUserId = 2131231100;
    public static final int etVasServiceFree = 2131231101;
    public static final int et_captcha = 2131231102;
    public static final int et_custom_address = 2131231103;
    public static final int et_input = 2131231104;
    public static final int et_login_name = 2131231105;
    public static final int et_mer_idcardno = 2131231106;
    public static final int et_mer_name = 2131231107;
    public static final int et_new_pass = 2131231108;
    public static final int et_old_pass = 2131231109;
    public static final int et_phone = 2131231110;
    public static final int et_pwd = 2131231111;
    public static final int etxStartDays = 2131231112;
    public static final int etxTransProfit = 2131231113;
    public static final int etxWithdrawProfit = 2131231114;
    public static final int etxt_imagecode = 2131231115;
    /**
     * fbPolicyCategoryRoot through fbl_product_root fill 2131231143 to 2131231155 with no gap.
     * Within that run, fblProductRoot (2131231150) and fbl_product_root (2131231155) differ only
     * by spelling and are five apart.
     */
    public static final int fbPolicyCategoryRoot = 2131231143;
    public static final int fblBottomRootLayout = 2131231144;
    public static final int fblCommonPolicy = 2131231145;
    public static final int fblLayoutImportTemplate = 2131231146;
    public static final int fblLayoutPolicyType = 2131231147;
    public static final int fblLayoutUpdateDate = 2131231148;
    /**
     * fblLinkGroupPolicyRoot (2131231149), lLinkGroupPolicyRoot (2131231331) and
     * lllinkGroupPolicyRoot (2131231616) share most of a name but are three separate values. The
     * last two differ in letter case as well as in prefix length, so an exact match on the name is
     * needed to reach the intended one.
     */
    public static final int fblLinkGroupPolicyRoot = 2131231149;
    public static final int fblProductRoot = 2131231150;
    public static final int fblSettleInfoRoot = 2131231151;
    public static final int fbl_addFlowFeeFlag_root = 2131231152;
    public static final int fbl_addPremiumFeeFlag_root = 2131231153;
    public static final int fbl_addServiceFeeFlag_root = 2131231154;
    public static final int fbl_product_root = 2131231155;
    public static final int fixed_bar = 2131231169;
    public static final int flexBoxLayout = 2131231178;
    public static final int forecastLayoutIncom = 2131231184;
    public static final int forecastLayoutThree = 2131231185;
    public static final int forecast_layout = 2131231186;
    public static final int go_up = 2131231194;
    public static final int growthSubtitle = 2131231201;
    public static final int growthTitle = 2131231202;
    public static final int head = 2131231204;
    public static final int head_drop_down = 2131231205;
    public static final int history_layout = 2131231208;
    public static final int history_right_menu = 2131231209;
    public static final int iclMultipleTempItem = 2131231216;
    public static final int iclTempItem = 2131231217;
    public static final int icl_imageCode_root = 2131231218;
    public static final int ilDataTopScopeLayout = 2131231225;
    public static final int ilMultiWithdrawalLayout = 2131231226;
    /**
     * inputImagetxt and input_imagetxt are adjacent values, 2131231241 and 2131231242. A slip
     * between the two spellings therefore lands one step away. It still compiles, because both
     * fields exist.
     */
    public static final int inputImagetxt = 2131231241;
    public static final int input_imagetxt = 2131231242;
    public static final int input_pwd = 2131231243;
    public static final int ivAgentName = 2131231248;
    public static final int ivArrow = 2131231249;
    public static final int ivBankNo = 2131231250;
    public static final int ivChannelLogo = 2131231251;
    public static final int ivCirRecord = 2131231252;
    /**
     * ivClean is 2131231253 and iv_clean is 2131231284, a gap of 31. Two other names with a
     * similar stem, ivPayPwdClean (2131231264) and ivUseridClean (2131231274), lie between those
     * two values.
     */
    public static final int ivClean = 2131231253;
    public static final int ivDeductTip = 2131231254;
    public static final int ivDefalutPolicy = 2131231255;
    public static final int ivGrowthMaterialH5Url = 2131231256;
    public static final int ivMarketPolicy = 2131231258;
    public static final int ivMobileNo = 2131231259;
    public static final int ivMyPolicy = 2131231260;
    public static final int ivNews = 2131231261;
    /**
     * ivNumber12 (2131231262) and llNumber12 (2131231515) are the only names ending in 12. The
     * tvNumber run further down stops at tvNumber11, so no name in the class carries a third id
     * with that suffix.
     */
    public static final int ivNumber12 = 2131231262;
    public static final int ivOrderFlag = 2131231263;
    public static final int ivPayPwdClean = 2131231264;
    public static final int ivQrcode = 2131231265;
    public static final int ivReceivingAgent = 2131231266;
    public static final int ivSn = 2131231268;
    public static final int ivSnBegin = 2131231269;
    public static final int ivSnEnd = 2131231270;
    public static final int ivSumFee = 2131231271;
    public static final int ivTitle = 2131231272;
    public static final int ivUnDeductTip = 2131231273;
    public static final int ivUseridClean = 2131231274;
    public static final int ivVideoPlay = 2131231275;
    public static final int iv_account_bg = 2131231277;
    public static final int iv_advert = 2131231278;
    public static final int iv_back = 2131231279;
    public static final int iv_banck_ocr = 2131231280;
    public static final int iv_bank_bg = 2131231281;
    public static final int iv_bank_icon = 2131231282;
    public static final int iv_bg = 2131231283;
    public static final int iv_clean = 2131231284;
    public static final int iv_del_all = 2131231285;
    public static final int iv_head_icon = 2131231286;
    public static final int iv_icon = 2131231287;
    public static final int iv_icon_idcard_explain = 2131231288;
    public static final int iv_icon_status = 2131231289;
    public static final int iv_idcard_fm = 2131231290;
    public static final int iv_idcard_zm = 2131231291;
    /**
     * iv_idcard_zm holds 2131231291 and iv_img holds 2131231293. No name in the class takes
     * 2131231292.
     */
    public static final int iv_img = 2131231293;
    public static final int iv_left = 2131231294;
    public static final int iv_light = 2131231295;
    public static final int iv_menu_icon = 2131231297;
    public static final int iv_my_icon_default = 2131231298;
    /**
     * iv_sn is 2131231304, following iv_my_icon_default at 2131231298. The five values 2131231299
     * to 2131231303 are carried by no name here. iv_sn is also 36 above ivSn (2131231268), so the
     * two spellings are distinct ids.
     */
    public static final int iv_sn = 2131231304;
    public static final int iv_startimg = 2131231305;
    /**
     * iv_step1_icon and iv_step2_icon are 2131231308 and 2131231309. The matching tv_step1_text
     * and tv_step2_text are 2131232638 and 2131232639, each 1330 higher than its icon counterpart.
     */
    public static final int iv_step1_icon = 2131231308;
    public static final int iv_step2_icon = 2131231309;
    public static final int iv_todo_icon = 2131231310;
    /**
     * ivewCode (2131231311) and ivew_code (2131231314) are three apart, with ivew_check and
     * ivew_close in between. ivQrcode (2131231265) and ivew_qrcode (2131231317) are another pair
     * of similar names with separate values.
     */
    public static final int ivewCode = 2131231311;
    public static final int ivew_check = 2131231312;
    public static final int ivew_close = 2131231313;
    public static final int ivew_code = 2131231314;
    public static final int ivew_img = 2131231315;
    public static final int ivew_img_text = 2131231316;
    public static final int ivew_qrcode = 2131231317;
    public static final int ivew_search = 2131231318;
    public static final int lLinkGroupPolicyRoot = 2131231331;
    /**
     * The twelve names from labelChangeMarketingPolicy to labelSetMarketingPolicy occupy
     * 2131231332 through 2131231343 contiguously. The snake-case label_ names start right after,
     * at 2131231344.
     */
    public static final int labelChangeMarketingPolicy = 2131231332;
    public static final int labelChangePolicyActivity = 2131231333;
    public static final int labelDevBang = 2131231334;
    public static final int labelDevChange = 2131231335;
    public static final int labelDevCirculationRecord = 2131231336;
    public static final int labelDevIssued = 2131231337;
    public static final int labelDevRecovery = 2131231338;
    public static final int labelDevUnBang = 2131231339;
    public static final int labelDevUpdateBang = 2131231340;
    public static final int labelItemFeedback = 2131231341;
    public static final int labelItemSetBrandServiceFee = 2131231342;
    public static final int labelSetMarketingPolicy = 2131231343;
    public static final int label_edtxt_address = 2131231344;
    public static final int label_edtxt_address_detail = 2131231345;
    public static final int label_edtxt_agent_name = 2131231346;
    public static final int label_edtxt_agent_nickname = 2131231347;
    public static final int label_edtxt_contact = 2131231348;
    public static final int label_edtxt_sales = 2131231349;
    public static final int label_icp = 2131231350;
    public static final int label_item_about = 2131231351;
    public static final int label_item_call = 2131231352;
    public static final int label_item_mer_service_charge = 2131231353;
    public static final int label_item_mine_contract = 2131231354;
    public static final int label_item_my_xy = 2131231355;
    public static final int label_item_myinfo = 2131231356;
    public static final int label_item_setting = 2131231357;
    public static final int label_item_sleep_mer = 2131231358;
    public static final int label_item_update_amount_pass = 2131231359;
    public static final int label_item_update_app = 2131231360;
    public static final int label_item_update_login_pass = 2131231361;
    public static final int label_item_update_phone = 2131231362;
    public static final int label_version = 2131231363;
    /**
     * The plain name layout holds 2131231365 and layoutAll holds the next value, 2131231366. The
     * single word is an ordinary field here like any other.
     */
    public static final int layout = 2131231365;
    public static final int layoutAll = 2131231366;
    /**
     * layoutDefaultMerRate is 2131231367, while layout_defaultMerRate further down is 2131231393,
     * 26 higher. Only the separator and case differ between the names, so the exact spelling
     * decides which value is read.
     */
    public static final int layoutDefaultMerRate = 2131231367;
    public static final int layoutProfitAmount = 2131231368;
    public static final int layoutProfitPercent = 2131231369;
    /**
     * layoutSearch (2131231370) and layout_search (2131231418) are separate ids, as is
     * layoutSearchDaltaTor (2131231371).
     */
    public static final int layoutSearch = 2131231370;
    public static final int layoutSearchDaltaTor = 2131231371;
    /**
     * layoutVasFlowSetMealList and layoutVasFlowSetMealList2 hold 2131231372 and 2131231373. The
     * bare name precedes the suffixed one, so the suffix 2 corresponds to an offset of 1.
     */
    public static final int layoutVasFlowSetMealList = 2131231372;
    public static final int layoutVasFlowSetMealList2 = 2131231373;
    public static final int layoutWrap = 2131231374;
    public static final int layout_CashbackSwitch = 2131231375;
    public static final int layout_PointsSwitch = 2131231376;
    public static final int layout_action_assessment_item = 2131231377;
    public static final int layout_again_percent = 2131231378;
    public static final int layout_agent_name = 2131231379;
    public static final int layout_appinfo = 2131231380;
    public static final int layout_assessment = 2131231381;
    public static final int layout_banner = 2131231382;
    public static final int layout_bottom = 2131231383;
    public static final int layout_bottom_line = 2131231384;
    public static final int layout_cashlist = 2131231385;
    public static final int layout_coating_parent = 2131231386;
    public static final int layout_contact = 2131231387;
    public static final int layout_content = 2131231388;
    public static final int layout_cost_mode = 2131231389;
    public static final int layout_date = 2131231390;
    public static final int layout_deductList = 2131231391;
    public static final int layout_default = 2131231392;
    public static final int layout_defaultMerRate = 2131231393;
    public static final int layout_detail = 2131231394;
    public static final int layout_downlevel_profit = 2131231395;
    public static final int layout_fee_detail = 2131231396;
    public static final int layout_first_percent = 2131231397;
    public static final int layout_hardwareList = 2131231398;
    public static final int layout_hardware_type = 2131231399;
    public static final int layout_higher_agent = 2131231400;
    public static final int layout_hint = 2131231401;
    public static final int layout_home_banner_view = 2131231402;
    public static final int layout_horizontals = 2131231403;
    public static final int layout_item = 2131231404;
    public static final int layout_merRate = 2131231405;
    public static final int layout_merge = 2131231406;
    public static final int layout_merge_activity_reward = 2131231407;
    /**
     * layout_no_data is 2131231408 and layout_policy_name is 2131231410. No field holds
     * 2131231409.
     */
    public static final int layout_no_data = 2131231408;
    public static final int layout_policy_name = 2131231410;
    public static final int layout_profit_precent = 2131231411;
    public static final int layout_remark = 2131231412;
    public static final int layout_rewardList = 2131231413;
    public static final int layout_rewardSwitch = 2131231414;
    public static final int layout_right = 2131231415;
    public static final int layout_right_again = 2131231416;
    public static final int layout_sales = 2131231417;
    public static final int layout_search = 2131231418;
    public static final int layout_search_content = 2131231419;
    public static final int layout_service = 2131231420;
    /**
     * layout_serviceList and layout_serviceList2 are 2131231421 and 2131231422. As with the other
     * suffixed pairs, the unsuffixed name takes the lower value.
     */
    public static final int layout_serviceList = 2131231421;
    public static final int layout_serviceList2 = 2131231422;
    public static final int layout_settle = 2131231423;
    public static final int layout_settle_type = 2131231424;
    public static final int layout_sub_set = 2131231425;
    public static final int layout_template_name = 2131231426;
    public static final int layout_trade = 2131231427;
    public static final int layout_tradeWithdrawal = 2131231428;
    public static final int layout_tradeWithdrawal_item = 2131231429;
    public static final int layout_value_add = 2131231430;
    public static final int layout_vas_flow_item = 2131231431;
    /**
     * layout_vas_service_item is 2131231432 and layout_withdraw is 2131231434, leaving 2131231433
     * without a name in the class.
     */
    public static final int layout_vas_service_item = 2131231432;
    public static final int layout_withdraw = 2131231434;
    public static final int lineView = 2131231444;
    public static final int linkGroupPolicyName = 2131231446;
    public static final int llAccountListRoot = 2131231449;
    public static final int llAccountMsg = 2131231450;
    public static final int llActivion = 2131231451;
    public static final int llActivityAmount = 2131231452;
    public static final int llActivityAmountOne = 2131231453;
    public static final int llAgentName = 2131231454;
    public static final int llAgentNo = 2131231455;
    public static final int llAgentTitle = 2131231456;
    public static final int llAppoint = 2131231457;
    public static final int llAutoAdjust = 2131231458;
    public static final int llBrandServiceFeeRoot = 2131231459;
    public static final int llCaptch = 2131231460;
    public static final int llCashRewardAmount = 2131231461;
    public static final int llCheckAct = 2131231462;
    public static final int llCollectFeesAmount = 2131231463;
    public static final int llCollectFeesAmountInterval = 2131231464;
    public static final int llConfigurationType = 2131231465;
    public static final int llContractStatuscontent = 2131231466;
    public static final int llContractTitlecontent = 2131231467;
    public static final int llCreateDateRoot = 2131231468;
    public static final int llCreatorNameRoot = 2131231469;
    public static final int llCurrentPolicyRoot = 2131231470;
    public static final int llCurrentSnRoot = 2131231471;
    public static final int llDataRange = 2131231472;
    public static final int llDefaultTransactionWithdrawalRoot = 2131231473;
    public static final int llDetailSetMealNameRoot = 2131231474;
    public static final int llDev = 2131231475;
    public static final int llDevFirstBi = 2131231476;
    public static final int llDevFirstChannel = 2131231477;
    public static final int llDevPolicyChannel = 2131231478;
    public static final int llDevStatus = 2131231479;
    public static final int llDevType = 2131231480;
    public static final int llDitchRoot = 2131231481;
    public static final int llElectCodeRoot = 2131231482;
    public static final int llEndTime = 2131231483;
    public static final int llErrorlayout = 2131231484;
    public static final int llExamine = 2131231485;
    public static final int llExamineMove = 2131231486;
    public static final int llExamineMoveTig = 2131231487;
    public static final int llFailNum = 2131231488;
    public static final int llFirstCostRoot = 2131231489;
    public static final int llFirstTradeRoot = 2131231490;
    public static final int llFitSettleTypeRoot = 2131231491;
    public static final int llFlowCardNetwork = 2131231492;
    public static final int llFreeDays = 2131231493;
    public static final int llFreeDaysInterval = 2131231494;
    public static final int llGrowthCenterRoot = 2131231495;
    public static final int llHardwareModel = 2131231496;
    public static final int llHardwaretype = 2131231497;
    /**
     * llHint (2131231498) is followed by llImagecode (2131231500), so 2131231499 has no name in
     * this class. Iterating from the first ll value to the last by adding 1 would therefore pass
     * through numbers no field declares.
     */
    public static final int llHint = 2131231498;
    public static final int llImagecode = 2131231500;
    public static final int llIncome = 2131231501;
    public static final int llIndictor = 2131231502;
    public static final int llIntervalTypeRoot = 2131231503;
    public static final int llLadderLayout = 2131231504;
    public static final int llLadderLayoutInterval = 2131231505;
    public static final int llLayoutBottom = 2131231506;
    public static final int llLayoutTop = 2131231507;
    public static final int llLigntupStatus = 2131231508;
    public static final int llMarketPolicy = 2131231509;
    public static final int llMerNumberRoot = 2131231510;
    public static final int llMerUnBangDevTig = 2131231511;
    public static final int llMultipleRoot = 2131231512;
    public static final int llMyPolicy = 2131231513;
    public static final int llNewPolicyRoot = 2131231514;
    public static final int llNumber12 = 2131231515;
    public static final int llOragen = 2131231516;
    public static final int llOrderFlagRoot = 2131231517;
    public static final int llOriginOrderNo = 2131231518;
    /**
     * The llPartB names fill 2131231519 to 2131231524 and the llPartC names fill 2131231525 to
     * 2131231530, in the same suffix order. Each B entry is exactly 6 below its C counterpart,
     * e.g. llPartBName 2131231522 and llPartCName 2131231528. The offset is a property of these
     * particular values, and each should still be read by name.
     */
    public static final int llPartBBgName = 2131231519;
    public static final int llPartBBgNoContent = 2131231520;
    public static final int llPartBContent = 2131231521;
    public static final int llPartBName = 2131231522;
    public static final int llPartBPhoneecontent = 2131231523;
    public static final int llPartBSignStatusContent = 2131231524;
    public static final int llPartCBgName = 2131231525;
    public static final int llPartCBgNoContent = 2131231526;
    public static final int llPartCContent = 2131231527;
    public static final int llPartCName = 2131231528;
    public static final int llPartCPhoneecontent = 2131231529;
    public static final int llPartCSignStatusContent = 2131231530;
    public static final int llPolicyActivity = 2131231531;
    public static final int llPolicyActivityIndex = 2131231532;
    public static final int llPrivateRateStatus = 2131231533;
    public static final int llProduct = 2131231534;
    public static final int llProductName = 2131231535;
    public static final int llQrCodeRoot = 2131231536;
    public static final int llRegionWithdrawalLayout = 2131231537;
    public static final int llRemarkRootLayout = 2131231538;
    public static final int llRemarksMsgRoot = 2131231539;
    public static final int llRightStatus = 2131231540;
    public static final int llRrateStr = 2131231541;
    public static final int llSaleContent = 2131231542;
    public static final int llSaleName = 2131231543;
    public static final int llSalesRoot = 2131231544;
    /**
     * llSalesRoot is 2131231544 and llScreenRoot is 2131231546. No field here holds 2131231545.
     */
    public static final int llScreenRoot = 2131231546;
    public static final int llSelectNumRoot = 2131231547;
    public static final int llSelectSnRoot = 2131231548;
    public static final int llSendTime = 2131231549;
    public static final int llServiceTypeRoot = 2131231550;
    public static final int llSetBrandServiceFeeRoot = 2131231551;
    public static final int llSetMealErrorlayout = 2131231552;
    public static final int llSetMealType = 2131231553;
    public static final int llShape = 2131231554;
    public static final int llSnRoot = 2131231555;
    public static final int llStartDate = 2131231556;
    public static final int llStatus = 2131231557;
    public static final int llStatusRoot = 2131231558;
    public static final int llStickTopView = 2131231559;
    public static final int llSuccessNum = 2131231560;
    public static final int llToDayPerformance = 2131231561;
    public static final int llToDayPerformanceIcon = 2131231562;
    public static final int llTodoList = 2131231563;
    public static final int llTopView = 2131231564;
    public static final int llTotalRevenue = 2131231565;
    public static final int llTradeLayoutRoot = 2131231566;
    public static final int llTransaction = 2131231567;
    public static final int llTransactionAmount = 2131231568;
    public static final int llTransactionAmountInterval = 2131231569;
    public static final int llTransactionType = 2131231570;
    public static final int llTyperoot = 2131231571;
    public static final int llUnLadderLayout = 2131231572;
    public static final int llUnLadderLayoutInterval = 2131231573;
    public static final int llUseTimeEndContent = 2131231574;
    public static final int llUseTimeStartContent = 2131231575;
    public static final int llVasServiceRoot = 2131231576;
    public static final int llXieyiContent = 2131231578;
    public static final int ll_agent_premium_root = 2131231580;
    public static final int ll_agent_root = 2131231581;
    public static final int ll_agent_show_root = 2131231582;
    public static final int ll_all_content = 2131231583;
    public static final int ll_bankzh_root = 2131231584;
    public static final int ll_container_time = 2131231585;
    public static final int ll_content = 2131231586;
    public static final int ll_dev_sn_root = 2131231588;
    public static final int ll_direct_root = 2131231589;
    public static final int ll_end_date_content = 2131231590;
    public static final int ll_imagecode_root = 2131231591;
    public static final int ll_layout_btn_bg = 2131231593;
    public static final int ll_mer_root = 2131231594;
    public static final int ll_notice_contents = 2131231595;
    public static final int ll_open_name_root = 2131231596;
    public static final int ll_product_root = 2131231598;
    public static final int ll_real_all_root = 2131231599;
    public static final int ll_real_info_root = 2131231600;
    public static final int ll_servicefree_Switch_root = 2131231601;
    public static final int ll_settleCardId_root = 2131231602;
    public static final int ll_top = 2131231603;
    public static final int ll_torelate_contract = 2131231604;
    public static final int llayoutAutoAdjustRoot = 2131231605;
    public static final int llayoutContent = 2131231606;
    public static final int llayoutFunction = 2131231607;
    public static final int llayoutMerRateTop = 2131231608;
    public static final int llayoutRewardRoot = 2131231609;
    public static final int llayoutTixianCost = 2131231610;
    public static final int llayoutTopDefault = 2131231611;
    public static final int llayoutTopTransProfit = 2131231612;
    public static final int llayout_showmore = 2131231614;
    public static final int llligntup = 2131231615;
    public static final int lllinkGroupPolicyRoot = 2131231616;
    public static final int llplaytypeSwitch = 2131231617;
    public static final int llsettlestatusSwitchRoot = 2131231618;
    public static final int llsettletypeSwitchRoot = 2131231619;
    public static final int lltodoRoot = 2131231620;
    public static final int lltradeStatusSwitchroot = 2131231621;
    public static final int lltradefirstSwitchRoot = 2131231622;
    public static final int lltradeypeSwitch = 2131231623;
    public static final int lvBandDev = 2131231631;
    public static final int lvBrandServiceFee = 2131231632;
    public static final int lvExamineMove = 2131231633;
    /**
     * lvRecord, lvRecordInComeSummary, lvRecordSummary, lvRecordTwo and lvRecordUnSummary run
     * 2131231634 to 2131231638. lv_Record and lv_Record2 come later at 2131231647 and 2131231648.
     * rvRecord is a further separate id at 2131231916.
     */
    public static final int lvRecord = 2131231634;
    public static final int lvRecordInComeSummary = 2131231635;
    public static final int lvRecordSummary = 2131231636;
    public static final int lvRecordTwo = 2131231637;
    public static final int lvRecordUnSummary = 2131231638;
    public static final int lvRecyCashList = 2131231639;
    public static final int lvRecyDeductList = 2131231640;
    public static final int lvRecyHardwareList = 2131231641;
    public static final int lvRecyRewardList = 2131231642;
    public static final int lvRecyclerView = 2131231643;
    public static final int lvScanList = 2131231644;
    public static final int lvServiceTypeList = 2131231645;
    public static final int lvTransactionTypeList = 2131231646;
    public static final int lv_Record = 2131231647;
    public static final int lv_Record2 = 2131231648;
    public static final int lv_data = 2131231649;
    /**
     * msg holds 2131231697, while the previous field, lv_data, holds 2131231649. That is the
     * widest single jump in this part of the list: 48 apart, with 47 values in between that no
     * field carries.
     */
    public static final int msg = 2131231697;
    public static final int myGridViewDate = 2131231722;
    public static final int myGridViewMonth = 2131231723;
    public static final int myViewLine = 2131231724;
    public static final int nested_scrolview = 2131231732;
    public static final int notDataLayout = 2131231741;
    public static final int pdfview_contract = 2131231774;
    /**
     * phoneInfoLayout and phone_info_layout hold adjacent values, 2131231782 and 2131231783, so
     * they are easy to confuse and both compile.
     */
    public static final int phoneInfoLayout = 2131231782;
    public static final int phone_info_layout = 2131231783;
    public static final int policyName = 2131231785;
    public static final int productName = 2131231793;
    public static final int progress = 2131231794;
    /**
     * radiogroup holds 2131231833, then rb_official, rb_quasiproduction_test and rb_test hold
     * 2131231835 to 2131231837. 2131231834 has no name here. vp_radiogroup is a separate value
     * much later, at 2131232859.
     */
    public static final int radiogroup = 2131231833;
    public static final int rb_official = 2131231835;
    public static final int rb_quasiproduction_test = 2131231836;
    public static final int rb_test = 2131231837;
    public static final int refreshLayout = 2131231840;
    public static final int rlAgentName = 2131231851;
    public static final int rlAmount = 2131231852;
    public static final int rlBangMer = 2131231853;
    public static final int rlBottom = 2131231854;
    public static final int rlCollectFeesRecord = 2131231855;
    public static final int rlFlowFee = 2131231856;
    public static final int rlForgetImagecode = 2131231857;
    public static final int rlGrowthTitleList = 2131231858;
    public static final int rlLoginMsgCode = 2131231859;
    public static final int rlLoginPhone = 2131231860;
    public static final int rlMarketPolicyPublic = 2131231861;
    public static final int rlMerRate = 2131231862;
    public static final int rlMerRecord = 2131231863;
    public static final int rlMultipleTypeRoot = 2131231864;
    public static final int rlPhoneRoot = 2131231865;
    /**
     * rlTabLayoutContainer (2131231867) and rl_tablayout_container (2131231889) differ by 22.
     * rlTabLayoutContainer also follows rlPhoneRoot at 2131231865, skipping 2131231866.
     */
    public static final int rlTabLayoutContainer = 2131231867;
    public static final int rlTransactionAmount = 2131231868;
    public static final int rlTransactionLimit = 2131231869;
    public static final int rlUnderling = 2131231870;
    public static final int rl_activityCashAmount = 2131231873;
    public static final int rl_clear = 2131231874;
    public static final int rl_container = 2131231875;
    public static final int rl_itemview = 2131231878;
    public static final int rl_label_editbg = 2131231879;
    public static final int rl_num = 2131231883;
    public static final int rl_tablayout_container = 2131231889;
    public static final int rl_targetCount = 2131231890;
    public static final int rlayoutAgentProfit = 2131231891;
    public static final int rlayoutDate = 2131231892;
    public static final int rlayoutExtraParamText = 2131231893;
    public static final int rlayoutGrowthMaterialH5Url = 2131231894;
    public static final int rlayoutUpdateDefault = 2131231895;
    public static final int rlayout_banner = 2131231896;
    public static final int rlayout_head = 2131231897;
    public static final int rlayout_qrcode = 2131231898;
    public static final int rvAccountList = 2131231904;
    public static final int rvAutoAdjustList = 2131231905;
    public static final int rvChannelFirstActivityAmount = 2131231906;
    public static final int rvChannelPolicy = 2131231907;
    public static final int rvCollectFeesRecord = 2131231908;
    public static final int rvFlowFeeList = 2131231909;
    public static final int rvGrowthCenterList = 2131231910;
    public static final int rvGrowthTitleList = 2131231911;
    public static final int rvIrrigationDitch = 2131231912;
    public static final int rvPolicy = 2131231913;
    public static final int rvProduct = 2131231914;
    public static final int rvProductTop = 2131231915;
    public static final int rvRecord = 2131231916;
    public static final int rvSetMealList = 2131231917;
    public static final int rvSetMealListDetail = 2131231918;
    public static final int rvSetPolicyList = 2131231919;
    public static final int rvSwitchAgentList = 2131231920;
    public static final int rvTradeTypeList = 2131231921;
    public static final int rvTransFerAccountList = 2131231922;
    public static final int rvTransactionType = 2131231923;
    public static final int rvUpdateVasProfitList = 2131231924;
    public static final int rv_menu = 2131231925;
    public static final int rv_policyList = 2131231926;
    public static final int rv_querydata = 2131231927;
    public static final int rv_settle = 2131231928;
    public static final int rv_todo_list = 2131231929;
    public static final int rv_tradeList = 2131231931;
    public static final int sLayout_content = 2131231933;
    public static final int sbtn_logout = 2131231961;
    public static final int scrollView = 2131231967;
    public static final int sdlGetMerRuleActivion = 2131231969;
    /**
     * shadowPayPwdNumber1 to shadowPayPwdNumber6 hold 2131231984 to 2131231989 consecutively.
     * tvPayPwdNumber1 to tvPayPwdNumber6 hold 2131232413 to 2131232418. Each shadow value is 429
     * below the matching tv value, e.g. 2131231986 and 2131232415 for the third. Unlike the
     * tvNumber names, each suffix here equals its offset plus one, because no two-digit suffixes
     * are present.
     */
    public static final int shadowPayPwdNumber1 = 2131231984;
    public static final int shadowPayPwdNumber2 = 2131231985;
    public static final int shadowPayPwdNumber3 = 2131231986;
    public static final int shadowPayPwdNumber4 = 2131231987;
    public static final int shadowPayPwdNumber5 = 2131231988;
    public static final int shadowPayPwdNumber6 = 2131231989;
    public static final int shapeAlertNotice = 2131231990;
    /**
     * The 22 names from shapeLLAgentPolicyActivityVo through shapeLLtvRemarks span 2131231991 to
     * 2131232012 without a gap. shapeAlertNotice sits directly before them at 2131231990.
     */
    public static final int shapeLLAgentPolicyActivityVo = 2131231991;
    public static final int shapeLLBandDev = 2131231992;
    public static final int shapeLLCashList = 2131231993;
    public static final int shapeLLChangePolicy = 2131231994;
    public static final int shapeLLChangePolicyStatus = 2131231995;
    public static final int shapeLLContractStatus = 2131231996;
    public static final int shapeLLCustomFlowFee = 2131231997;
    public static final int shapeLLDeductList = 2131231998;
    public static final int shapeLLDefaultSet = 2131231999;
    public static final int shapeLLDevBangType = 2131232000;
    public static final int shapeLLDevIssued = 2131232001;
    public static final int shapeLLHardwareList = 2131232002;
    public static final int shapeLLLeftData = 2131232003;
    public static final int shapeLLRewardList = 2131232004;
    public static final int shapeLLRightData = 2131232005;
    public static final int shapeLLRightMerName = 2131232006;
    public static final int shapeLLRightMerStatus = 2131232007;
    public static final int shapeLLScanList = 2131232008;
    public static final int shapeLLTime = 2131232009;
    public static final int shapeLLUpdateDefaultTemplate = 2131232010;
    public static final int shapeLLforecastLayoutThree = 2131232011;
    public static final int shapeLLtvRemarks = 2131232012;
    public static final int shapeLayoutLink = 2131232013;
    public static final int shapeLayoutText = 2131232014;
    public static final int shape_banner = 2131232015;
    public static final int shape_btn_next = 2131232016;
    public static final int shape_common_policy = 2131232017;
    public static final int shape_left_icon = 2131232018;
    public static final int shape_mobile = 2131232019;
    public static final int shape_txt_cancel = 2131232020;
    public static final int shape_txt_del = 2131232021;
    public static final int shape_txt_detail = 2131232022;
    public static final int shape_txt_i_know = 2131232023;
    public static final int shape_txt_template_manager = 2131232024;
    public static final int shape_txt_update = 2131232025;
    /**
     * shapellBrandServiceFeeRoot is 2131232026, and it is not the same id as llBrandServiceFeeRoot
     * (2131231459), llSetBrandServiceFeeRoot (2131231551), lvBrandServiceFee (2131231632) or
     * tvBrandServiceFee (2131232215). The lower-case ll after shape also separates it from the
     * shapeLL names above.
     */
    public static final int shapellBrandServiceFeeRoot = 2131232026;
    public static final int shapellMerFreeIndex = 2131232027;
    public static final int shapellMerServiceIndex = 2131232028;
    public static final int shapeview_head = 2131232029;
    public static final int sllAgent004Root = 2131232045;
    public static final int sllBindLinkRoot = 2131232046;
    public static final int sllLayoutBottom = 2131232047;
    public static final int sllMerChargeSetDelete = 2131232048;
    public static final int sllMerChargeSetModify = 2131232049;
    public static final int sllSettingMerRateValueRoot = 2131232050;
    public static final int sllSumFee = 2131232051;
    public static final int step_layout_root = 2131232084;
    public static final int stvDefault = 2131232087;
    public static final int stvDel = 2131232088;
    public static final int stvUpdate = 2131232089;
    public static final int submit = 2131232091;
    /**
     * te_official_url holds 2131232111. Other names with similar stems are separate ids:
     * rb_official (2131231835), tv_quasiproduction_url_test (2131232622) and tv_test_url
     * (2131232643).
     */
    public static final int te_official_url = 2131232111;
    public static final int text_hardware_type = 2131232125;
    public static final int toolbar = 2131232144;
    /**
     * Like every other field here, topLineColor is an int from the same ascending run. It sits at
     * 2131232146, between toolbar (2131232144) and transAmountSum (2131232151), and nothing in the
     * class treats it differently from its neighbours.
     */
    public static final int topLineColor = 2131232146;
    public static final int transAmountSum = 2131232151;
    public static final int transStatusName = 2131232152;
    /**
     * tvAccountMsg (2131232161) opens the longest run of names sharing a prefix, which continues
     * up to tvwithdraw at 2131232670. llAccountMsg, at 2131231450, is 711 lower and a distinct id.
     */
    public static final int tvAccountMsg = 2131232161;
    public static final int tvAccountName = 2131232162;
    public static final int tvAccountNo = 2131232163;
    public static final int tvAccountRecord = 2131232164;
    public static final int tvAccountRevenueTime = 2131232165;
    public static final int tvAccountTypeName = 2131232166;
    public static final int tvAccountTypeNameTwo = 2131232167;
    public static final int tvAccountask = 2131232168;
    public static final int tvAcqName = 2131232169;
    public static final int tvActivityAmount = 2131232170;
    public static final int tvActivityName = 2131232171;
    public static final int tvActivityNos = 2131232172;
    public static final int tvActualAmount = 2131232173;
    public static final int tvActualTime = 2131232174;
    public static final int tvAddAgentCount = 2131232175;
    public static final int tvAddMerCount = 2131232176;
    public static final int tvAfterAvailableBalance = 2131232177;
    public static final int tvAfterTransRate = 2131232178;
    public static final int tvAgentAssessResultAmount = 2131232179;
    public static final int tvAgentAssessResultAmountTitle = 2131232180;
    public static final int tvAgentAssessStartTime = 2131232181;
    public static final int tvAgentAssessTime = 2131232182;
    public static final int tvAgentCount = 2131232183;
    public static final int tvAgentDev = 2131232184;
    public static final int tvAgentName = 2131232185;
    public static final int tvAgentNameTitle = 2131232186;
    public static final int tvAgentNo = 2131232187;
    public static final int tvAgentPolicyActivityVo = 2131232188;
    public static final int tvAgentProfit = 2131232189;
    public static final int tvAgentTitle = 2131232190;
    public static final int tvAgnetNo = 2131232191;
    public static final int tvAllTixian = 2131232192;
    public static final int tvAmount = 2131232193;
    public static final int tvAmountTitle = 2131232194;
    public static final int tvAmountTransfer = 2131232195;
    public static final int tvAuditDetail = 2131232196;
    public static final int tvAuditResult = 2131232197;
    public static final int tvAuditTime = 2131232198;
    public static final int tvAuditType = 2131232199;
    public static final int tvAutoAdjust = 2131232200;
    public static final int tvAutoAdjustMsg = 2131232201;
    public static final int tvAvailabilityDate = 2131232202;
    public static final int tvBangMer = 2131232203;
    public static final int tvBankName = 2131232204;
    public static final int tvBankNo = 2131232205;
    public static final int tvBeforeTransRate = 2131232206;
    public static final int tvBinDingMer = 2131232207;
    public static final int tvBindLink = 2131232208;
    public static final int tvBindTerminalCount = 2131232209;
    public static final int tvBindTime = 2131232210;
    public static final int tvBindingNumber = 2131232211;
    public static final int tvBookAmount = 2131232212;
    public static final int tvBookType = 2131232213;
    public static final int tvBrandName = 2131232214;
    public static final int tvBrandServiceFee = 2131232215;
    public static final int tvBusiName = 2131232216;
    public static final int tvBusiness = 2131232217;
    public static final int tvCZAmount = 2131232218;
    public static final int tvCardType = 2131232219;
    public static final int tvCashFee = 2131232220;
    public static final int tvCashRewardAmount = 2131232221;
    public static final int tvChange = 2131232222;
    public static final int tvChangeNumber = 2131232223;
    public static final int tvChangeRate = 2131232224;
    public static final int tvChannelName = 2131232225;
    public static final int tvChannelValue = 2131232226;
    public static final int tvCheckAct = 2131232227;
    public static final int tvCheckall = 2131232228;
    public static final int tvCollapse = 2131232229;
    public static final int tvCollectFeesAmount = 2131232230;
    public static final int tvCollectFeesAmountValue = 2131232231;
    public static final int tvCollectFeesDate = 2131232232;
    public static final int tvCollectFeesRecord = 2131232233;
    public static final int tvCollectFeesWeek = 2131232234;
    public static final int tvCollectFeesWeek1 = 2131232235;
    public static final int tvCollectFeesWeek2 = 2131232236;
    public static final int tvCollectFeesWeekInterval = 2131232237;
    public static final int tvCollectFeesWeekValue = 2131232238;
    public static final int tvCollectionRules = 2131232239;
    public static final int tvConditionValue = 2131232240;
    public static final int tvConfigurationType = 2131232241;
    public static final int tvContent = 2131232242;
    public static final int tvContractStatus = 2131232243;
    public static final int tvContractStatusName = 2131232244;
    public static final int tvContractTitle = 2131232245;
    public static final int tvCopy = 2131232246;
    public static final int tvCountTixianAmount = 2131232247;
    public static final int tvCreateDate = 2131232248;
    public static final int tvCreateTime = 2131232249;
    public static final int tvCreatorName = 2131232250;
    public static final int tvCurrentName = 2131232251;
    public static final int tvCurrentPolicyName = 2131232252;
    public static final int tvCurrentRate = 2131232253;
    public static final int tvCurrentSn = 2131232254;
    public static final int tvCustomFlowFee = 2131232255;
    public static final int tvDataAnalysis = 2131232256;
    public static final int tvDataRange = 2131232257;
    public static final int tvDate = 2131232258;
    public static final int tvDateLabel = 2131232259;
    public static final int tvDateMount = 2131232260;
    public static final int tvDateName = 2131232261;
    public static final int tvDefaultPolicyActivity = 2131232262;
    public static final int tvDefaultSet = 2131232263;
    public static final int tvDefaultTradeWithdrawalUnit = 2131232264;
    public static final int tvDetailSetMealName = 2131232265;
    public static final int tvDevBangNumber = 2131232266;
    public static final int tvDevBangTitle = 2131232267;
    public static final int tvDevBangType = 2131232268;
    public static final int tvDevCount = 2131232269;
    public static final int tvDevFirstBi = 2131232270;
    public static final int tvDevIssued = 2131232271;
    public static final int tvDevName = 2131232272;
    public static final int tvDevNumber = 2131232273;
    public static final int tvDevSn = 2131232274;
    public static final int tvDevState = 2131232275;
    public static final int tvDevStatus = 2131232276;
    public static final int tvDevType = 2131232277;
    public static final int tvDevUnBangNumber = 2131232278;
    public static final int tvDevUnBangTitle = 2131232279;
    public static final int tvDitchFirstTrade = 2131232280;
    public static final int tvDklabel = 2131232281;
    public static final int tvEachMerTransAmount = 2131232282;
    public static final int tvEachTransAmount = 2131232283;
    public static final int tvEndDate = 2131232284;
    public static final int tvEndTime = 2131232285;
    /**
     * tvErrorLabel1 to tvErrorLabel4 hold 2131232286 to 2131232289. tvGlobalErrorLabel
     * (2131232321), tvVasErrorLabel (2131232552) and tv_error_label (2131232590) are unrelated
     * values despite the similar names.
     */
    public static final int tvErrorLabel1 = 2131232286;
    public static final int tvErrorLabel2 = 2131232287;
    public static final int tvErrorLabel3 = 2131232288;
    public static final int tvErrorLabel4 = 2131232289;
    public static final int tvErrorMsg = 2131232290;
    public static final int tvExamineMonth = 2131232291;
    public static final int tvExpand = 2131232292;
    public static final int tvExtraParamText = 2131232293;
    public static final int tvExtractionFee = 2131232294;
    public static final int tvExtractionOrderNo = 2131232295;
    public static final int tvExtractionStatus = 2131232296;
    public static final int tvExtractionTimeStr = 2131232297;
    public static final int tvFailNum = 2131232298;
    public static final int tvFailureReason = 2131232299;
    public static final int tvFirstCostLabel = 2131232300;
    public static final int tvFirstCostValue = 2131232301;
    public static final int tvFirstSn = 2131232302;
    public static final int tvFirstSnHint = 2131232303;
    public static final int tvFirstTrade = 2131232304;
    public static final int tvFitSettleType = 2131232305;
    public static final int tvFlowCardNetwork = 2131232306;
    public static final int tvFlowFee = 2131232307;
    public static final int tvFlowName = 2131232308;
    public static final int tvFreeDays = 2131232309;
    public static final int tvFreezeAmount = 2131232310;
    public static final int tvGetCaptcha = 2131232311;
    public static final int tvGetRuleRight = 2131232312;
    public static final int tvGetRuleRight4Activion = 2131232313;
    public static final int tvGetRuleRightActivion = 2131232314;
    public static final int tvGetRuleTitle2Activion = 2131232315;
    public static final int tvGetRuleTitle2Appoint = 2131232316;
    public static final int tvGetRuleTitle42Activion = 2131232317;
    public static final int tvGetRuleTitle42ActivionLeft = 2131232318;
    public static final int tvGetRuleTitleActivion = 2131232319;
    public static final int tvGetRuleTitleAppoint = 2131232320;
    public static final int tvGlobalErrorLabel = 2131232321;
    public static final int tvGroupTypeName = 2131232322;
    public static final int tvGrowthMaterialH5Url = 2131232323;
    public static final int tvHardwareFirm = 2131232324;
    public static final int tvHardwareModel = 2131232325;
    /**
     * tvHardwareType (2131232326) and tvHardwaretype (2131232327) differ only in the case of one
     * letter and are adjacent. llHardwaretype (2131231497), layout_hardware_type (2131231399) and
     * text_hardware_type (2131232125) are further distinct ids.
     */
    public static final int tvHardwareType = 2131232326;
    public static final int tvHardwaretype = 2131232327;
    public static final int tvHasValue = 2131232328;
    public static final int tvImportTemplateName = 2131232329;
    public static final int tvInAmount = 2131232330;
    public static final int tvInResource = 2131232331;
    public static final int tvIncome = 2131232332;
    public static final int tvIncomeAmount = 2131232333;
    public static final int tvIncomeTip = 2131232334;
    public static final int tvIntoType = 2131232335;
    public static final int tvIssuedDate = 2131232336;
    public static final int tvIssuedNumber = 2131232337;
    public static final int tvItemAccountType = 2131232338;
    public static final int tvItemName = 2131232339;
    public static final int tvLastUpdateTime = 2131232340;
    public static final int tvLeftDataName = 2131232341;
    public static final int tvLeftDataNameOne = 2131232342;
    public static final int tvLegalName = 2131232343;
    public static final int tvLigntupEndDate = 2131232344;
    public static final int tvLigntupStartDate = 2131232345;
    public static final int tvLigntupStatus = 2131232346;
    public static final int tvLinkGroupPolicyName = 2131232347;
    public static final int tvLowerLevelSharePercentValue = 2131232348;
    public static final int tvLowerLevelShareValue = 2131232349;
    public static final int tvMarketPolicy = 2131232350;
    public static final int tvMarketPolicyPublic = 2131232351;
    public static final int tvMerChargeSet = 2131232352;
    public static final int tvMerChargeSetDelete = 2131232353;
    public static final int tvMerChargeSetModify = 2131232354;
    public static final int tvMerCode = 2131232355;
    public static final int tvMerCount = 2131232356;
    public static final int tvMerDev = 2131232357;
    public static final int tvMerInAssessCount = 2131232358;
    public static final int tvMerName = 2131232359;
    public static final int tvMerNumber = 2131232360;
    public static final int tvMerNumberTip = 2131232361;
    public static final int tvMerRate = 2131232362;
    public static final int tvMerRateTile = 2131232363;
    public static final int tvMerRecord = 2131232364;
    public static final int tvMerStandardCount = 2131232365;
    public static final int tvMerSubsistCount = 2131232366;
    public static final int tvMerType = 2131232367;
    public static final int tvMerUnStandardCount = 2131232368;
    public static final int tvMerchantCount = 2131232369;
    public static final int tvMerchantName = 2131232370;
    public static final int tvMerchantNo = 2131232371;
    public static final int tvMonthActiveTotal = 2131232372;
    public static final int tvMonthAnalysis = 2131232373;
    /**
     * tvMyPolicy is 2131232374, tvMyPolicyTitle is 2131232375 and tvMypolicy is 2131232376.
     * Upper-case P sorts before lower-case p, so the title name falls between the two
     * near-identical spellings, and the two spellings end up two apart.
     */
    public static final int tvMyPolicy = 2131232374;
    public static final int tvMyPolicyTitle = 2131232375;
    public static final int tvMypolicy = 2131232376;
    public static final int tvName = 2131232377;
    public static final int tvNewPolicy = 2131232378;
    public static final int tvNotAboutData = 2131232379;
    /**
     * The values follow string order of the names, not numeric order of the suffix. tvNumber is
     * 2131232380, tvNumber1 is 2131232381, tvNumber10 is 2131232382, tvNumber11 is 2131232383, and
     * only then tvNumber2 at 2131232384 through tvNumber9 at 2131232391. So tvNumber1 + 1 gives
     * tvNumber10, not tvNumber2, and tvNumber1 + (n − 1) matches tvNumber n only for n = 1.
     * Choosing one of these by index needs an explicit array or switch over the names.
     */
    public static final int tvNumber = 2131232380;
    public static final int tvNumber1 = 2131232381;
    public static final int tvNumber10 = 2131232382;
    public static final int tvNumber11 = 2131232383;
    public static final int tvNumber2 = 2131232384;
    public static final int tvNumber3 = 2131232385;
    public static final int tvNumber4 = 2131232386;
    public static final int tvNumber5 = 2131232387;
    public static final int tvNumber6 = 2131232388;
    public static final int tvNumber7 = 2131232389;
    public static final int tvNumber8 = 2131232390;
    public static final int tvNumber9 = 2131232391;
    public static final int tvOperFailList = 2131232392;
    public static final int tvOperating = 2131232393;
    public static final int tvOperator = 2131232394;
    public static final int tvOperatorUser = 2131232395;
    public static final int tvOragen = 2131232396;
    public static final int tvOrderFlag = 2131232397;
    public static final int tvOrderNo = 2131232398;
    public static final int tvOrganName = 2131232399;
    public static final int tvOriginOrderNo = 2131232400;
    public static final int tvOtherAccountHint = 2131232401;
    public static final int tvOutAmount = 2131232402;
    /**
     * tvPartBBgName through tvPartBSignStatus hold 2131232403 to 2131232407, and the tvPartC names
     * hold 2131232408 to 2131232412 in the same order. The offset is 5 here, whereas the
     * llPartB/llPartC pairs are 6 apart, because the ll set has one more name per party.
     */
    public static final int tvPartBBgName = 2131232403;
    public static final int tvPartBBgNo = 2131232404;
    public static final int tvPartBName = 2131232405;
    public static final int tvPartBPhone = 2131232406;
    public static final int tvPartBSignStatus = 2131232407;
    public static final int tvPartCBgName = 2131232408;
    public static final int tvPartCBgNo = 2131232409;
    public static final int tvPartCName = 2131232410;
    public static final int tvPartCPhone = 2131232411;
    public static final int tvPartCSignStatus = 2131232412;
    public static final int tvPayPwdNumber1 = 2131232413;
    public static final int tvPayPwdNumber2 = 2131232414;
    public static final int tvPayPwdNumber3 = 2131232415;
    public static final int tvPayPwdNumber4 = 2131232416;
    public static final int tvPayPwdNumber5 = 2131232417;
    public static final int tvPayPwdNumber6 = 2131232418;
    public static final int tvPayTransRate = 2131232419;
    public static final int tvPayTypeName = 2131232420;
    public static final int tvPercentUnit = 2131232421;
    public static final int tvPhone = 2131232422;
    public static final int tvPoints = 2131232423;
    public static final int tvPointsLabel = 2131232424;
    public static final int tvPolicyActivity = 2131232425;
    public static final int tvPolicyActivityName = 2131232426;
    public static final int tvPolicyCategory = 2131232427;
    public static final int tvPolicyName = 2131232428;
    public static final int tvPolicyType = 2131232429;
    public static final int tvPreFreezeAmountAmount = 2131232430;
    public static final int tvPrivateRate = 2131232431;
    public static final int tvProduct = 2131232432;
    public static final int tvProductName = 2131232433;
    public static final int tvProfitAmount = 2131232434;
    public static final int tvProfitTotal = 2131232435;
    public static final int tvReBindingMerName = 2131232436;
    public static final int tvReBindingNewSn = 2131232437;
    public static final int tvReBindingSn = 2131232438;
    public static final int tvReceivingAgent = 2131232439;
    public static final int tvReceivingAgentTitle = 2131232440;
    public static final int tvRechargeAccount = 2131232441;
    public static final int tvRecheckStatus = 2131232442;
    public static final int tvRecoveryName = 2131232443;
    public static final int tvRecoveryNumber = 2131232444;
    public static final int tvRegisterDate = 2131232445;
    public static final int tvRelieveLink = 2131232446;
    public static final int tvRemarksContent = 2131232447;
    public static final int tvRemarksMsg = 2131232448;
    public static final int tvRemarksMsg2 = 2131232449;
    public static final int tvRemarksTitle = 2131232450;
    /**
     * tvReportBack is 2131232451 and tvRightDataName is 2131232453. No field holds 2131232452.
     */
    public static final int tvReportBack = 2131232451;
    public static final int tvRightDataName = 2131232453;
    public static final int tvRightMerName = 2131232454;
    public static final int tvRightMerStatus = 2131232455;
    public static final int tvRightStatus = 2131232456;
    public static final int tvRightTitle = 2131232457;
    public static final int tvRrateStr = 2131232458;
    /**
     * tvSN (2131232459) and tvSn (2131232484) differ only in the case of the final letter and are
     * 25 apart. Upper-case N sorts ahead of every lower-case letter, so tvSN lands before
     * tvSaleName.
     */
    public static final int tvSN = 2131232459;
    public static final int tvSaleName = 2131232460;
    public static final int tvScan = 2131232461;
    public static final int tvSelectNum = 2131232462;
    public static final int tvSelectSn = 2131232463;
    public static final int tvSelectTTransferType = 2131232464;
    public static final int tvSendTime = 2131232465;
    public static final int tvServiceType = 2131232466;
    public static final int tvServiceTypeTitle = 2131232467;
    public static final int tvSetMealError = 2131232468;
    public static final int tvSetMealName = 2131232469;
    public static final int tvSetMealTitle = 2131232470;
    public static final int tvSetMealType = 2131232471;
    public static final int tvSetType = 2131232472;
    public static final int tvSettleCardManager = 2131232473;
    public static final int tvSettleHint = 2131232474;
    public static final int tvSettleInfo = 2131232475;
    public static final int tvSettlePrice = 2131232476;
    public static final int tvSettlePriceTitle = 2131232477;
    public static final int tvSettlementType = 2131232478;
    public static final int tvShadow = 2131232479;
    public static final int tvShare = 2131232480;
    public static final int tvSharePercentTitle = 2131232481;
    public static final int tvShowElectCode = 2131232482;
    public static final int tvSignStatus = 2131232483;
    public static final int tvSn = 2131232484;
    public static final int tvSnBeginTitle = 2131232485;
    public static final int tvSnCount = 2131232486;
    public static final int tvSnCountHint = 2131232487;
    public static final int tvSnEndTitle = 2131232488;
    public static final int tvStartDate = 2131232489;
    public static final int tvStatus = 2131232490;
    public static final int tvStatusName = 2131232491;
    public static final int tvSubordinateReceivable = 2131232492;
    public static final int tvSuccessAmount = 2131232493;
    public static final int tvSuccessAmountMonth = 2131232494;
    public static final int tvSuccessNum = 2131232495;
    public static final int tvSuccessNumMonth = 2131232496;
    public static final int tvTargetAmount = 2131232497;
    public static final int tvTerminalCount = 2131232498;
    public static final int tvTiXianAccountNo = 2131232499;
    public static final int tvTiXianStatus = 2131232500;
    public static final int tvTime = 2131232501;
    public static final int tvTip = 2131232502;
    public static final int tvTipMsg = 2131232503;
    public static final int tvTitle = 2131232504;
    public static final int tvTitlePolicy = 2131232505;
    /**
     * tvTixianAmount is 2131232506 and tvTotalAmount is 2131232508, skipping 2131232507.
     * tv_total_amount, at 2131232650, is 142 above tvTotalAmount and is a separate id.
     */
    public static final int tvTixianAmount = 2131232506;
    public static final int tvTotalAmount = 2131232508;
    public static final int tvTotalTilte = 2131232509;
    public static final int tvTradePercent = 2131232510;
    public static final int tvTradeSharePercentTitle = 2131232511;
    public static final int tvTradeTitle = 2131232512;
    public static final int tvTradeWithdrawalAmount = 2131232513;
    public static final int tvTradeWithdrawalAmountUnit = 2131232514;
    public static final int tvTradeWithdrawalParentUnit = 2131232515;
    public static final int tvTradeWithdrawalUnit = 2131232516;
    public static final int tvTransAmount = 2131232517;
    public static final int tvTransAmountMonth = 2131232518;
    public static final int tvTransNum = 2131232519;
    public static final int tvTransaction = 2131232520;
    public static final int tvTransactionAmount = 2131232521;
    public static final int tvTransactionLimit = 2131232522;
    public static final int tvTransactionStatus = 2131232523;
    public static final int tvTransactionType = 2131232524;
    public static final int tvTransactionTypeTitle = 2131232525;
    public static final int tvTransferAccountLabel = 2131232526;
    public static final int tvTransferAll = 2131232527;
    public static final int tvTransferTipLabel = 2131232528;
    public static final int tvTriggerConditions = 2131232529;
    public static final int tvTypeLable = 2131232530;
    public static final int tvTypeName = 2131232531;
    public static final int tvUnBinDingMsg = 2131232532;
    public static final int tvUnBinDingNumber = 2131232533;
    public static final int tvUnBindTerminalCount = 2131232534;
    public static final int tvUnLadderCollectFeesWeekLabel = 2131232535;
    public static final int tvUnLadderCollectFeesWeekLabelInterval = 2131232536;
    public static final int tvUnderling = 2131232537;
    public static final int tvUniteTip = 2131232538;
    public static final int tvUniteTipInterval = 2131232539;
    public static final int tvUpdateDate = 2131232540;
    public static final int tvUpdateDateValue = 2131232541;
    public static final int tvUpdateDefaultTemplate = 2131232542;
    public static final int tvUpdatePolicyActivityName = 2131232543;
    public static final int tvUpdateVasProfit = 2131232544;
    public static final int tvUseTimeEnd = 2131232545;
    public static final int tvUseTimeStart = 2131232546;
    public static final int tvUserAccountType = 2131232547;
    public static final int tvUserId = 2131232548;
    public static final int tvUserIdLabel = 2131232549;
    public static final int tvUserName = 2131232550;
    public static final int tvUserType = 2131232551;
    public static final int tvVasErrorLabel = 2131232552;
    public static final int tvVasFlowName = 2131232553;
    public static final int tvVasFlowSetMealName = 2131232554;
    public static final int tvVasFlowTipMsg = 2131232555;
    public static final int tvVasFlowTitle = 2131232556;
    public static final int tvVasProfitTitle = 2131232557;
    public static final int tvVasSerTitle = 2131232558;
    public static final int tvVasServiceUnit = 2131232559;
    public static final int tvVersionValue = 2131232560;
    public static final int tvWarehousingDate = 2131232561;
    public static final int tvWeekDate = 2131232562;
    public static final int tvWithdrawProfitUnit = 2131232563;
    public static final int tvWithdrawalBalance = 2131232564;
    public static final int tvXieyiNo = 2131232565;
    public static final int tv_CashbackSwitch = 2131232566;
    public static final int tv_PointsSwitch = 2131232567;
    public static final int tv_accountInfo = 2131232568;
    public static final int tv_activityCashAmount = 2131232569;
    public static final int tv_activityTransFlag = 2131232570;
    public static final int tv_addFlowFeeFlag = 2131232571;
    public static final int tv_addPremiumFeeFlag = 2131232572;
    public static final int tv_addServiceFeeFlag = 2131232573;
    public static final int tv_address = 2131232575;
    public static final int tv_agentCountDay = 2131232576;
    public static final int tv_agentName = 2131232577;
    public static final int tv_argment_name = 2131232578;
    public static final int tv_bank_name = 2131232580;
    public static final int tv_bank_zh = 2131232581;
    public static final int tv_be_deducted = 2131232582;
    public static final int tv_cardType = 2131232584;
    public static final int tv_card_name = 2131232585;
    public static final int tv_dataName = 2131232586;
    public static final int tv_default = 2131232587;
    public static final int tv_directAgentName = 2131232588;
    public static final int tv_empty = 2131232589;
    public static final int tv_error_label = 2131232590;
    public static final int tv_forget_pass = 2131232591;
    public static final int tv_get_captcha = 2131232593;
    public static final int tv_hint = 2131232594;
    public static final int tv_hiv_iconLeft = 2131232595;
    public static final int tv_hiv_iconRight = 2131232596;
    public static final int tv_hiv_leftText = 2131232597;
    public static final int tv_hiv_rightText = 2131232598;
    public static final int tv_idcardNo = 2131232599;
    public static final int tv_idcard_explain = 2131232600;
    public static final int tv_income_name = 2131232601;
    public static final int tv_income_status = 2131232602;
    public static final int tv_label_error = 2131232603;
    public static final int tv_let_label = 2131232605;
    public static final int tv_menu_title = 2131232607;
    public static final int tv_merchantCountDay = 2131232608;
    public static final int tv_merchantName = 2131232609;
    public static final int tv_nodata = 2131232611;
    public static final int tv_num = 2131232612;
    public static final int tv_outstanding_amount = 2131232613;
    public static final int tv_payMethodName = 2131232614;
    public static final int tv_payTypeParentName = 2131232615;
    public static final int tv_phone = 2131232616;
    public static final int tv_policyName = 2131232617;
    public static final int tv_productName = 2131232618;
    public static final int tv_profitTotalDay = 2131232619;
    public static final int tv_progress = 2131232620;
    public static final int tv_quasiproduction_url_test = 2131232622;
    public static final int tv_real_info_title = 2131232623;
    public static final int tv_registerdate = 2131232624;
    public static final int tv_rewardSwitch = 2131232625;
    public static final int tv_set_default = 2131232629;
    public static final int tv_setting_loginname = 2131232630;
    public static final int tv_settleFee = 2131232631;
    public static final int tv_settleStatusName = 2131232632;
    public static final int tv_shop_name = 2131232633;
    public static final int tv_sn_title = 2131232634;
    public static final int tv_step1_text = 2131232638;
    public static final int tv_step2_text = 2131232639;
    public static final int tv_subDataName = 2131232640;
    public static final int tv_targetCount = 2131232642;
    public static final int tv_test_url = 2131232643;
    public static final int tv_time = 2131232644;
    public static final int tv_to_relate_contract = 2131232646;
    public static final int tv_todo_subtitle = 2131232647;
    public static final int tv_todo_title = 2131232648;
    public static final int tv_tofilter = 2131232649;
    public static final int tv_total_amount = 2131232650;
    public static final int tv_trade_no = 2131232651;
    public static final int tv_trade_status = 2131232652;
    public static final int tv_trade_time = 2131232653;
    public static final int tv_trade_total = 2131232654;
    public static final int tv_transAccountNo = 2131232655;
    public static final int tv_transAmount = 2131232656;
    public static final int tv_transFee = 2131232657;
    public static final int tv_transTotalDay = 2131232658;
    public static final int tv_unbind = 2131232659;
    public static final int tv_value_add = 2131232660;
    public static final int tv_ver_content = 2131232661;
    public static final int tv_version = 2131232662;
    /**
     * tvchar1 and tvchar2 hold 2131232663 and 2131232664. txtTopChar1, at 2131232705, shares the
     * suffix but not the run.
     */
    public static final int tvchar1 = 2131232663;
    public static final int tvchar2 = 2131232664;
    public static final int tvdkAmount = 2131232665;
    public static final int tvligntup = 2131232666;
    public static final int tvmoblie = 2131232667;
    public static final int tvoperType = 2131232668;
    public static final int tvsingWord = 2131232669;
    public static final int tvwithdraw = 2131232670;
    public static final int txtAcqName = 2131232671;
    public static final int txtActiveState = 2131232672;
    public static final int txtActivityType = 2131232673;
    public static final int txtAgentName = 2131232674;
    public static final int txtAuthStatus = 2131232675;
    public static final int txtChannelName = 2131232676;
    public static final int txtCreateTime = 2131232677;
    public static final int txtDefaultMerRateError = 2131232678;
    public static final int txtDevincome = 2131232679;
    public static final int txtEndDate = 2131232680;
    public static final int txtErrors = 2131232681;
    /**
     * txtInComingSource (2131232682) and txtIncomingSource (2131232683) differ only in the case of
     * one letter and hold adjacent values. tvInResource (2131232331) is unrelated to either.
     */
    public static final int txtInComingSource = 2131232682;
    public static final int txtIncomingSource = 2131232683;
    public static final int txtMerStatus = 2131232684;
    public static final int txtMerchantAppName = 2131232685;
    /**
     * txtMobileNo (2131232686) and txtMoblieNo (2131232687) differ by the order of two letters and
     * are adjacent. The same pattern repeats for txt_mobile_no (2131232764) and txt_moblie_no
     * (2131232765). Each spelling is its own id, so the names must be used exactly as declared.
     */
    public static final int txtMobileNo = 2131232686;
    public static final int txtMoblieNo = 2131232687;
    public static final int txtMoblieTitle = 2131232688;
    public static final int txtMonthTrans = 2131232689;
    public static final int txtMsgCode = 2131232690;
    public static final int txtPolicyActivity = 2131232691;
    public static final int txtPolicyName = 2131232692;
    public static final int txtProductPolicyActivityName = 2131232693;
    public static final int txtRangeType = 2131232694;
    public static final int txtRateFlow = 2131232695;
    public static final int txtRecheckStatus = 2131232696;
    public static final int txtReportStatus = 2131232697;
    public static final int txtServiceType = 2131232698;
    public static final int txtSettleError = 2131232699;
    public static final int txtShopapp = 2131232700;
    public static final int txtSortName = 2131232701;
    public static final int txtStartDate = 2131232702;
    public static final int txtStateName = 2131232703;
    public static final int txtTitle = 2131232704;
    public static final int txtTopChar1 = 2131232705;
    public static final int txtTradeError = 2131232706;
    public static final int txtTransactionType = 2131232707;
    public static final int txtUserType = 2131232708;
    public static final int txtWithdrawCostError = 2131232709;
    public static final int txtWithdrawPercentError = 2131232710;
    public static final int txtWithdrawProfitUnit = 2131232711;
    public static final int txt_accountTypeSwitch = 2131232712;
    public static final int txt_activityCashSwitch = 2131232713;
    public static final int txt_address = 2131232714;
    public static final int txt_address_detail_error = 2131232715;
    public static final int txt_address_error = 2131232716;
    public static final int txt_again_percent = 2131232717;
    public static final int txt_again_percent_error = 2131232718;
    public static final int txt_again_percent_hint = 2131232719;
    public static final int txt_agent_level = 2131232720;
    public static final int txt_agent_name = 2131232721;
    public static final int txt_agent_name_error = 2131232722;
    public static final int txt_agent_nickname_error = 2131232723;
    /**
     * txt_agent_no is 2131232724 and txt_all is 2131232727, leaving 2131232725 and 2131232726
     * without a name here.
     */
    public static final int txt_agent_no = 2131232724;
    public static final int txt_all = 2131232727;
    /**
     * txt_appname is 2131232728 and txt_cash_back_status is 2131232732, so three values,
     * 2131232729 to 2131232731, have no field in this class.
     */
    public static final int txt_appname = 2131232728;
    public static final int txt_cash_back_status = 2131232732;
    public static final int txt_commission_status = 2131232733;
    public static final int txt_commit_id = 2131232734;
    public static final int txt_common_policy_hint = 2131232735;
    public static final int txt_common_policy_more = 2131232736;
    public static final int txt_common_policy_name = 2131232737;
    public static final int txt_contact = 2131232738;
    public static final int txt_content = 2131232739;
    public static final int txt_contract_title = 2131232740;
    public static final int txt_cost_mode = 2131232741;
    public static final int txt_customappno = 2131232742;
    public static final int txt_date = 2131232743;
    public static final int txt_default_fee = 2131232744;
    public static final int txt_detail_policy_name = 2131232745;
    public static final int txt_dev_sn = 2131232746;
    public static final int txt_downlevel_profit = 2131232747;
    public static final int txt_end_date = 2131232748;
    public static final int txt_error = 2131232749;
    public static final int txt_error_hint = 2131232750;
    public static final int txt_first_percent = 2131232751;
    public static final int txt_first_percent_error = 2131232752;
    public static final int txt_first_percent_hint = 2131232753;
    public static final int txt_higher_agent = 2131232754;
    public static final int txt_intro = 2131232755;
    public static final int txt_left = 2131232756;
    public static final int txt_left_title = 2131232757;
    public static final int txt_merRate_error = 2131232758;
    public static final int txt_merchant_fee = 2131232759;
    public static final int txt_merge = 2131232760;
    public static final int txt_middle = 2131232761;
    public static final int txt_middle_title = 2131232762;
    public static final int txt_middle_unit = 2131232763;
    public static final int txt_mobile_no = 2131232764;
    public static final int txt_moblie_no = 2131232765;
    public static final int txt_msgcode = 2131232766;
    public static final int txt_msgcode_error = 2131232767;
    public static final int txt_name = 2131232768;
    public static final int txt_nick_name = 2131232769;
    public static final int txt_openAreSwitch = 2131232770;
    public static final int txt_open_close = 2131232771;
    public static final int txt_payment_cycle = 2131232772;
    public static final int txt_phone_error = 2131232773;
    public static final int txt_playtypeSwitch = 2131232774;
    public static final int txt_policy = 2131232775;
    public static final int txt_policy_hint = 2131232776;
    public static final int txt_policy_name = 2131232777;
    public static final int txt_policy_template_name = 2131232778;
    public static final int txt_premiumswitch = 2131232779;
    public static final int txt_price = 2131232780;
    public static final int txt_price_hint = 2131232781;
    public static final int txt_product = 2131232782;
    public static final int txt_product_name = 2131232783;
    public static final int txt_product_name_hint = 2131232784;
    public static final int txt_profitSwitch = 2131232785;
    public static final int txt_profit_precent_title = 2131232786;
    public static final int txt_reg_date = 2131232787;
    public static final int txt_remark = 2131232788;
    public static final int txt_right = 2131232789;
    public static final int txt_right_title = 2131232790;
    public static final int txt_sales = 2131232791;
    public static final int txt_service = 2131232792;
    public static final int txt_service_title = 2131232793;
    public static final int txt_service_unit = 2131232794;
    public static final int txt_servicefree_Switch = 2131232795;
    public static final int txt_settleCardIdSwitch = 2131232796;
    public static final int txt_settle_error = 2131232797;
    public static final int txt_settle_type = 2131232798;
    public static final int txt_settle_type_hint = 2131232799;
    public static final int txt_settlestatusSwitch = 2131232800;
    public static final int txt_settletypeSwitch = 2131232801;
    public static final int txt_standardCashSwitch = 2131232802;
    public static final int txt_standardCash_status = 2131232803;
    public static final int txt_start = 2131232804;
    public static final int txt_start_date = 2131232805;
    public static final int txt_template_name_hint = 2131232806;
    public static final int txt_title = 2131232807;
    public static final int txt_tradeStatusSwitch = 2131232808;
    public static final int txt_tradeWithdrawal_error = 2131232809;
    public static final int txt_trade_error = 2131232810;
    public static final int txt_trade_title = 2131232811;
    public static final int txt_trade_withdraw_fee = 2131232812;
    public static final int txt_tradefirstSwitch = 2131232813;
    public static final int txt_tradeypeSwitch = 2131232814;
    public static final int txt_trafficfeeSwitch = 2131232815;
    public static final int txt_value_add = 2131232816;
    /**
     * txt_vasservice_status is 2131232817 and txt_withdraw_error is 2131232819; 2131232818 is not
     * declared here.
     */
    public static final int txt_vasservice_status = 2131232817;
    public static final int txt_withdraw_error = 2131232819;
    /**
     * v_label_item_mer_service_charge (2131232830) and v_label_item_mine_contract (2131232831) are
     * each exactly 1477 above label_item_mer_service_charge (2131231353) and
     * label_item_mine_contract (2131231354). They remain separate ids from those names.
     */
    public static final int v_label_item_mer_service_charge = 2131232830;
    public static final int v_label_item_mine_contract = 2131232831;
    public static final int vertical_line_view = 2131232833;
    public static final int view_CashbackSwitch_line = 2131232837;
    public static final int view_PointsSwitch_line = 2131232838;
    public static final int view_card_type = 2131232839;
    /**
     * view_pager (2131232843), viewpager (2131232854) and display_viewpager (2131231003) are three
     * distinct values despite the similar stems. view_pager and viewpager are 11 apart.
     */
    public static final int view_pager = 2131232843;
    public static final int view_rewardSwitch_line = 2131232844;
    public static final int view_rl_login_msgcode = 2131232845;
    public static final int view_value_add_line = 2131232852;
    public static final int viewpager = 2131232854;
    /**
     * vindictor1 and vindictor2 hold 2131232855 and 2131232856. llIndictor (2131231502) is a
     * separate, much lower value.
     */
    public static final int vindictor1 = 2131232855;
    public static final int vindictor2 = 2131232856;
    public static final int vp_radiogroup = 2131232859;
    public static final int vtv_notice_content2 = 2131232860;
    public static final int webview = 2131232862;
    /**
     * xTabLayout (2131232872) and xTablayout (2131232873) differ only in the case of one letter.
     * xTablayout is the highest value in the class. It is 16,250,774 below Integer.MAX_VALUE
     * (2147483647), so every value fits in an int with room to spare.
     */
    public static final int xTabLayout = 2131232872;
    public static final int xTablayout = 2131232873;

    /**
     * Being private, this constructor cannot be called from outside the class. Declaring it also
     * stops the compiler adding a public no-argument constructor, so no code elsewhere can create
     * an R$id instance.
     */
    private R$id() {
    }
}
