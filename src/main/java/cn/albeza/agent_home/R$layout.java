/*
 * Holds integer identifiers for layout resources as named compile-time constants: each public
 * static final int pairs one name with one id. The values run without a gap from 2131427359 to
 * 2131427745 in declaration order, one per field, and a final entry stands apart at 2131427905. No
 * field is ever computed at runtime and no method reads or writes them, so the class is a lookup
 * table only. Code elsewhere refers to an entry by name, and because the values are constant
 * expressions the compiler copies each number into the referring class.
 */
package cn.albeza.agent_home;

/**
 * Being final with a private no-argument constructor, the class can be neither subclassed nor
 * instantiated from outside, so the static fields are the only way to use it. Every field is a
 * constant expression, so the compiler copies the literal into every class that reads it. After a
 * value here changes, any class compiled against the old value keeps the old number until it is
 * recompiled too.
 */
public final class R$layout {
    /**
     * First entry of the sequence; each later field is this value plus its zero-based position.
     * For example, agent_home_act sits at position 12, and 2131427359 + 12 gives 2131427371, the
     * value it carries.
     */
    public static final int agent_data_dialog_income_prequery_data = 2131427359;
    public static final int agent_data_income_pre_query = 2131427360;
    public static final int agent_data_income_pre_query_list = 2131427361;
    /**
     * The double underscore is part of the identifier as written, so callers must spell it the
     * same way or the reference fails to compile. Its value 2131427362 is 2131427359 + 3, in line
     * with the rule.
     */
    public static final int agent_home__item_edit = 2131427362;
    public static final int agent_home_about_act = 2131427363;
    public static final int agent_home_account_details_detail_act = 2131427364;
    public static final int agent_home_account_revenue_item1 = 2131427365;
    public static final int agent_home_account_revenue_item2 = 2131427366;
    public static final int agent_home_account_revenue_screen_act = 2131427367;
    public static final int agent_home_account_tixian_act = 2131427368;
    public static final int agent_home_account_tixian_item = 2131427369;
    public static final int agent_home_account_tixian_screen_act = 2131427370;
    /**
     * Position 12 in the sequence, giving 2131427371 as traced at the first field. Moving or
     * inserting a line without also shifting the numbers would break the one-per-position rule,
     * which holds for every field down to agent_home_view_tixian_pay_pwd_dialog.
     */
    public static final int agent_home_act = 2131427371;
    public static final int agent_home_action_assessment_item_edit = 2131427372;
    public static final int agent_home_action_assessment_item_edit1 = 2131427373;
    public static final int agent_home_action_assessment_item_edit_hardware = 2131427374;
    public static final int agent_home_action_assessment_item_edit_reward = 2131427375;
    /**
     * The agent_home_activity_ entries form a small run of four consecutive ids, 2131427376
     * through 2131427379. That keeps them distinct from the *_act entries, which use a different
     * suffix and are spread through the list.
     */
    public static final int agent_home_activity_advertpage = 2131427376;
    public static final int agent_home_activity_guidepage = 2131427377;
    public static final int agent_home_activity_message = 2131427378;
    public static final int agent_home_activity_splash = 2131427379;
    public static final int agent_home_add_settlecard = 2131427380;
    /**
     * The agent_home_agentmanager_ prefix covers the longest contiguous block, from 2131427381 up
     * to 2131427443. Its entries share the prefix but differ in their suffixes (_act, _item,
     * _list, _head and numbered variants such as item_list2). Each therefore needs its own unique
     * value, which the one-step increment gives automatically.
     */
    public static final int agent_home_agentmanager_achievement_intro_item_list = 2131427381;
    public static final int agent_home_agentmanager_act = 2131427382;
    public static final int agent_home_agentmanager_action_assessment = 2131427383;
    public static final int agent_home_agentmanager_action_assessment_edit_item_list_item = 2131427384;
    public static final int agent_home_agentmanager_action_assessment_item_detail_head = 2131427385;
    public static final int agent_home_agentmanager_action_assessment_item_hardware = 2131427386;
    public static final int agent_home_agentmanager_action_assessment_item_hardware_item = 2131427387;
    public static final int agent_home_agentmanager_action_assessment_item_hardware_item_edit = 2131427388;
    public static final int agent_home_agentmanager_action_assessment_item_hardware_item_item = 2131427389;
    public static final int agent_home_agentmanager_action_assessment_item_hardware_item_item_edit = 2131427390;
    public static final int agent_home_agentmanager_action_assessment_item_hardware_list = 2131427391;
    public static final int agent_home_agentmanager_action_assessment_item_head = 2131427392;
    public static final int agent_home_agentmanager_action_assessment_item_item_edit_list = 2131427393;
    public static final int agent_home_agentmanager_action_assessment_item_item_list = 2131427394;
    public static final int agent_home_agentmanager_action_assessment_item_list = 2131427395;
    public static final int agent_home_agentmanager_action_assessment_item_list2 = 2131427396;
    public static final int agent_home_agentmanager_action_assessment_item_list_item = 2131427397;
    public static final int agent_home_agentmanager_action_assessment_item_reward_item_edit_list = 2131427398;
    public static final int agent_home_agentmanager_action_assessment_item_reward_list = 2131427399;
    /**
     * Entries within this block ascend in the same order as their names sort. For example,
     * add_policy_act (2131427400) comes before add_policy_item (2131427401) and
     * autoadjustprofit_item (2131427402).
     */
    public static final int agent_home_agentmanager_add_policy_act = 2131427400;
    public static final int agent_home_agentmanager_add_policy_item = 2131427401;
    public static final int agent_home_agentmanager_autoadjustprofit_item = 2131427402;
    public static final int agent_home_agentmanager_autoadjustprofit_item_item = 2131427403;
    public static final int agent_home_agentmanager_chose_policy_act = 2131427404;
    public static final int agent_home_agentmanager_detail_act = 2131427405;
    public static final int agent_home_agentmanager_detail_bottom = 2131427406;
    public static final int agent_home_agentmanager_detail_fixed_bar = 2131427407;
    public static final int agent_home_agentmanager_detail_head = 2131427408;
    public static final int agent_home_agentmanager_detail_head1 = 2131427409;
    public static final int agent_home_agentmanager_item_list = 2131427410;
    public static final int agent_home_agentmanager_marker_policy_item_list = 2131427411;
    public static final int agent_home_agentmanager_mer_service_charge_item_list = 2131427412;
    public static final int agent_home_agentmanager_mer_service_charge_item_list2 = 2131427413;
    public static final int agent_home_agentmanager_mer_service_charge_set_item_item_list = 2131427414;
    public static final int agent_home_agentmanager_mer_service_charge_set_item_item_list2 = 2131427415;
    public static final int agent_home_agentmanager_option_chose_act = 2131427416;
    public static final int agent_home_agentmanager_option_chose_act2 = 2131427417;
    public static final int agent_home_agentmanager_policy_activity_item_list = 2131427418;
    public static final int agent_home_agentmanager_setmeal_head = 2131427419;
    public static final int agent_home_agentmanager_setmeal_item = 2131427420;
    public static final int agent_home_agentmanager_trade_action_item_list = 2131427421;
    public static final int agent_home_agentmanager_trade_adjustprofit_item = 2131427422;
    /**
     * A name ending in 2 is a separate constant with the next id (2131427424 versus 2131427423),
     * not an alias, so the two can never be used interchangeably.
     */
    public static final int agent_home_agentmanager_trade_commission = 2131427423;
    public static final int agent_home_agentmanager_trade_commission2 = 2131427424;
    public static final int agent_home_agentmanager_trade_commission_item_list = 2131427425;
    public static final int agent_home_agentmanager_trade_commission_item_list2 = 2131427426;
    public static final int agent_home_agentmanager_trade_head = 2131427427;
    public static final int agent_home_agentmanager_trade_item = 2131427428;
    public static final int agent_home_agentmanager_tradewithdrawal_item = 2131427429;
    public static final int agent_home_agentmanager_trandewithdrawal_list = 2131427430;
    public static final int agent_home_agentmanager_update_agentinfo_act = 2131427431;
    public static final int agent_home_agentmanager_vasprofit_vasflow_item_item_edit_list = 2131427432;
    public static final int agent_home_agentmanager_vasprofit_vasflow_item_item_list = 2131427433;
    public static final int agent_home_agentmanager_vasprofit_vasflow_item_list = 2131427434;
    public static final int agent_home_agentmanager_vasprofit_vasflow_setmeal_item = 2131427435;
    public static final int agent_home_agentmanager_vasprofit_vasflow_setmeal_item2 = 2131427436;
    public static final int agent_home_agentmanager_vasprofit_vasflow_setmeal_item_detail = 2131427437;
    public static final int agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list = 2131427438;
    public static final int agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2 = 2131427439;
    public static final int agent_home_agentmanager_vasprofit_vasservice_item_item_edit_list = 2131427440;
    public static final int agent_home_agentmanager_vasprofit_vasservice_item_item_list = 2131427441;
    public static final int agent_home_agentmanager_vasprofit_vasservice_item_list = 2131427442;
    public static final int agent_home_agentmanager_vasprofit_vasservice_item_list2 = 2131427443;
    /**
     * After the agentmanager block the sequence continues without interruption at 2131427444.
     * Because the step is always one, a field's value alone is enough to find its place:
     * 2131427444 - 2131427359 = 85, so this is the field at position 85.
     */
    public static final int agent_home_app_update = 2131427444;
    public static final int agent_home_autoadjustprofit = 2131427445;
    public static final int agent_home_bottom_btn_layout = 2131427446;
    public static final int agent_home_bottom_btn_layout2 = 2131427447;
    public static final int agent_home_bottom_checkbox_layout = 2131427448;
    public static final int agent_home_bottom_two_btn_layout = 2131427449;
    public static final int agent_home_business_data_item = 2131427450;
    public static final int agent_home_changemake_screen_act = 2131427451;
    public static final int agent_home_changemarketingpolicy = 2131427452;
    public static final int agent_home_changemarketingpolicy_tab_act = 2131427453;
    public static final int agent_home_changepolicyactivity_screen_act = 2131427454;
    public static final int agent_home_changepolicyactivity_tab_act = 2131427455;
    public static final int agent_home_channel_item = 2131427456;
    public static final int agent_home_contract_detail_act = 2131427457;
    public static final int agent_home_contract_detail_look_act = 2131427458;
    public static final int agent_home_contract_item_list = 2131427459;
    public static final int agent_home_data_report_examine_screen_act = 2131427460;
    public static final int agent_home_data_report_form_act = 2131427461;
    public static final int agent_home_data_report_transaction_screen_act = 2131427462;
    public static final int agent_home_data_screen_act = 2131427463;
    public static final int agent_home_data_thrid_screen_act = 2131427464;
    public static final int agent_home_data_thridtripartiteincome_act = 2131427465;
    public static final int agent_home_date_time_screen_act = 2131427466;
    /**
     * The agent_home_dev_ entries run from 2131427467 to 2131427498 and mix *_act, *_list_item,
     * *_screen_act and *_tab_act suffixes. Callers that branch on these ids with a switch get a
     * compile error if two case labels resolve to the same value, so keeping every value distinct
     * matters.
     */
    public static final int agent_home_dev_binding_act = 2131427467;
    public static final int agent_home_dev_binding_list_item = 2131427468;
    public static final int agent_home_dev_binding_list_mer_query_item = 2131427469;
    public static final int agent_home_dev_binding_mer_query_act = 2131427470;
    public static final int agent_home_dev_change_act = 2131427471;
    public static final int agent_home_dev_change_act2 = 2131427472;
    public static final int agent_home_dev_change_list_item = 2131427473;
    public static final int agent_home_dev_change_screen_act = 2131427474;
    public static final int agent_home_dev_circulation_record_act = 2131427475;
    public static final int agent_home_dev_circulation_record_detail_act = 2131427476;
    public static final int agent_home_dev_circulation_record_screen_act = 2131427477;
    public static final int agent_home_dev_issued_act = 2131427478;
    public static final int agent_home_dev_issued_list_item = 2131427479;
    public static final int agent_home_dev_issued_screen_act = 2131427480;
    public static final int agent_home_dev_issued_tab_act = 2131427481;
    public static final int agent_home_dev_operation_results_act = 2131427482;
    public static final int agent_home_dev_rebinding_act = 2131427483;
    public static final int agent_home_dev_rebinding_list_item = 2131427484;
    public static final int agent_home_dev_recovery_act = 2131427485;
    public static final int agent_home_dev_recovery_agent_screen_act = 2131427486;
    public static final int agent_home_dev_recovery_list_item = 2131427487;
    public static final int agent_home_dev_recovery_organ_screen_act = 2131427488;
    public static final int agent_home_dev_recoverys_act = 2131427489;
    public static final int agent_home_dev_unbinding_act = 2131427490;
    public static final int agent_home_dev_unbinding_list_item = 2131427491;
    public static final int agent_home_dev_unbinding_screen_act = 2131427492;
    public static final int agent_home_devlist_manager_act = 2131427493;
    public static final int agent_home_devlist_manager_detail_act = 2131427494;
    public static final int agent_home_devlist_manager_screen_act = 2131427495;
    public static final int agent_home_devmanager_act = 2131427496;
    public static final int agent_home_devmanager_list_item = 2131427497;
    public static final int agent_home_devmanagerchange_tab_act = 2131427498;
    /**
     * The agent_home_dialog_ block is the next contiguous run, from 2131427499 to 2131427562,
     * again following the order of the names. For example, dialog_dev_change (2131427513) is
     * followed by dialog_dev_change2 (2131427514) and dialog_dev_change_result (2131427515).
     */
    public static final int agent_home_dialog_account_tixian = 2131427499;
    public static final int agent_home_dialog_add_remarks = 2131427500;
    public static final int agent_home_dialog_amounttransfer = 2131427501;
    public static final int agent_home_dialog_bindlink_agent = 2131427502;
    public static final int agent_home_dialog_brand_service_charge_set = 2131427503;
    public static final int agent_home_dialog_change_flowfee = 2131427504;
    public static final int agent_home_dialog_change_flowfee2 = 2131427505;
    public static final int agent_home_dialog_change_rate = 2131427506;
    public static final int agent_home_dialog_change_vas_service_fee = 2131427507;
    public static final int agent_home_dialog_common_policy_info_list = 2131427508;
    public static final int agent_home_dialog_common_policy_info_list_item = 2131427509;
    public static final int agent_home_dialog_deduct_tip = 2131427510;
    public static final int agent_home_dialog_dev_bang_unbang_result = 2131427511;
    public static final int agent_home_dialog_dev_binding = 2131427512;
    public static final int agent_home_dialog_dev_change = 2131427513;
    public static final int agent_home_dialog_dev_change2 = 2131427514;
    public static final int agent_home_dialog_dev_change_result = 2131427515;
    public static final int agent_home_dialog_dev_change_result_list_item = 2131427516;
    public static final int agent_home_dialog_dev_issued = 2131427517;
    public static final int agent_home_dialog_dev_issued2 = 2131427518;
    public static final int agent_home_dialog_dev_issued_public_list = 2131427519;
    public static final int agent_home_dialog_dev_issued_public_list_item = 2131427520;
    public static final int agent_home_dialog_dev_issued_result = 2131427521;
    public static final int agent_home_dialog_dev_issued_result_list_item = 2131427522;
    public static final int agent_home_dialog_dev_issuednew = 2131427523;
    public static final int agent_home_dialog_dev_oper_result_list_item = 2131427524;
    public static final int agent_home_dialog_dev_rebinding = 2131427525;
    public static final int agent_home_dialog_dev_recovery = 2131427526;
    public static final int agent_home_dialog_dev_recovery_result = 2131427527;
    public static final int agent_home_dialog_dev_recovery_result_list_item = 2131427528;
    public static final int agent_home_dialog_dev_recoverynew = 2131427529;
    public static final int agent_home_dialog_dev_unbinding = 2131427530;
    public static final int agent_home_dialog_dev_unbinding_result = 2131427531;
    public static final int agent_home_dialog_dev_unbinding_result_list_item = 2131427532;
    public static final int agent_home_dialog_img = 2131427533;
    public static final int agent_home_dialog_mer_service_charge_set = 2131427534;
    public static final int agent_home_dialog_mer_service_charge_transactiontype_pop = 2131427535;
    public static final int agent_home_dialog_mer_set_tip = 2131427536;
    /**
     * Numbered and suffixed variants such as policy_change_maketing and policy_change_maketing2
     * sit on adjacent ids (2131427542, 2131427543). Every name is taken exactly as spelled, since
     * the constants are matched by identifier and not by meaning.
     */
    public static final int agent_home_dialog_no_hint_again_layout = 2131427537;
    public static final int agent_home_dialog_policy_activity = 2131427538;
    public static final int agent_home_dialog_policy_activity_item = 2131427539;
    public static final int agent_home_dialog_policy_activity_layout = 2131427540;
    public static final int agent_home_dialog_policy_activity_reward_deduct_layout = 2131427541;
    public static final int agent_home_dialog_policy_change_maketing = 2131427542;
    public static final int agent_home_dialog_policy_change_maketing2 = 2131427543;
    public static final int agent_home_dialog_policy_change_rate = 2131427544;
    public static final int agent_home_dialog_policy_pop_list_item = 2131427545;
    public static final int agent_home_dialog_policy_set_maketing = 2131427546;
    public static final int agent_home_dialog_policy_set_maketing2 = 2131427547;
    public static final int agent_home_dialog_set_default_policy = 2131427548;
    public static final int agent_home_dialog_setloginname = 2131427549;
    public static final int agent_home_dialog_share_bill_coating = 2131427550;
    public static final int agent_home_dialog_share_bill_policytemplate = 2131427551;
    public static final int agent_home_dialog_sleep_mer = 2131427552;
    public static final int agent_home_dialog_transaction_amount_pop_list_item = 2131427553;
    public static final int agent_home_dialog_transactiontype_pop = 2131427554;
    public static final int agent_home_dialog_transactiontype_pop2 = 2131427555;
    public static final int agent_home_dialog_transactiontypr_pop_list_item = 2131427556;
    public static final int agent_home_dialog_transactiontypr_pop_list_item2 = 2131427557;
    /**
     * The three update_agent_nick_name entries, including the two ending in _test and _test2, are
     * ordinary constants like the rest (2131427558 to 2131427560). Nothing in this class treats
     * them differently.
     */
    public static final int agent_home_dialog_update_agent_nick_name = 2131427558;
    public static final int agent_home_dialog_update_agent_nick_name_test = 2131427559;
    public static final int agent_home_dialog_update_agent_nick_name_test2 = 2131427560;
    public static final int agent_home_dialog_update_app = 2131427561;
    public static final int agent_home_dialog_update_settle = 2131427562;
    public static final int agent_home_electcode_act = 2131427563;
    public static final int agent_home_empty_data_btn_layout = 2131427564;
    public static final int agent_home_empty_data_layout = 2131427565;
    public static final int agent_home_examine_cashlist_item = 2131427566;
    public static final int agent_home_flowfee_item_list = 2131427567;
    /**
     * The agent_home_fragment_ entries occupy 2131427568 through 2131427602 without a break. For
     * example, fragment_index is at position 231 (2131427590 - 2131427359), matching its place in
     * the list.
     */
    public static final int agent_home_fragment_account_revenue = 2131427568;
    public static final int agent_home_fragment_account_tixian = 2131427569;
    public static final int agent_home_fragment_achievement_intro = 2131427570;
    public static final int agent_home_fragment_action_assessment_set = 2131427571;
    public static final int agent_home_fragment_action_assessment_set_edit = 2131427572;
    public static final int agent_home_fragment_basic_information = 2131427573;
    public static final int agent_home_fragment_business_data = 2131427574;
    public static final int agent_home_fragment_change_marketing_policy_inde = 2131427575;
    public static final int agent_home_fragment_change_marketing_policy_public = 2131427576;
    public static final int agent_home_fragment_circulation_record_detail_item = 2131427577;
    public static final int agent_home_fragment_circulation_record_in = 2131427578;
    public static final int agent_home_fragment_circulation_record_in_item = 2131427579;
    public static final int agent_home_fragment_circulation_record_out = 2131427580;
    public static final int agent_home_fragment_circulation_record_out_item = 2131427581;
    public static final int agent_home_fragment_data = 2131427582;
    public static final int agent_home_fragment_data_report_examine = 2131427583;
    public static final int agent_home_fragment_data_report_income = 2131427584;
    public static final int agent_home_fragment_data_report_transaction = 2131427585;
    public static final int agent_home_fragment_dev_manager_issued_inde = 2131427586;
    public static final int agent_home_fragment_dev_manager_issued_public = 2131427587;
    public static final int agent_home_fragment_dev_recovery_agent = 2131427588;
    public static final int agent_home_fragment_dev_recovery_organ = 2131427589;
    public static final int agent_home_fragment_index = 2131427590;
    public static final int agent_home_fragment_market_policy = 2131427591;
    public static final int agent_home_fragment_mer_service_charge_set = 2131427592;
    public static final int agent_home_fragment_mer_service_charge_set2 = 2131427593;
    public static final int agent_home_fragment_mer_service_charge_set_mer = 2131427594;
    public static final int agent_home_fragment_mer_service_charge_set_rule = 2131427595;
    public static final int agent_home_fragment_my = 2131427596;
    public static final int agent_home_fragment_policy_activity_set = 2131427597;
    public static final int agent_home_fragment_policy_activity_set_edit = 2131427598;
    public static final int agent_home_fragment_trade_commission_set = 2131427599;
    public static final int agent_home_fragment_trade_commission_set2 = 2131427600;
    public static final int agent_home_fragment_value_added_service_set = 2131427601;
    public static final int agent_home_fragment_value_added_service_set2 = 2131427602;
    /**
     * The horizontal_, incoming_ and item_ groups continue the same one-step sequence. Group
     * boundaries carry no special values; the prefixes only affect sort order, not the numbers.
     */
    public static final int agent_home_horizontal_growth_title_item = 2131427603;
    public static final int agent_home_horizontal_list_item = 2131427604;
    public static final int agent_home_horizontal_list_item2 = 2131427605;
    public static final int agent_home_incoming_layout_custom_view = 2131427606;
    public static final int agent_home_item_agentinfo = 2131427607;
    public static final int agent_home_item_agenttotal = 2131427608;
    public static final int agent_home_item_card = 2131427609;
    public static final int agent_home_item_card_account_big = 2131427610;
    public static final int agent_home_item_card_account_small = 2131427611;
    public static final int agent_home_item_dialog_default_policy_activity = 2131427612;
    public static final int agent_home_item_dialog_policyactivity = 2131427613;
    public static final int agent_home_item_ditch = 2131427614;
    public static final int agent_home_item_ditch2 = 2131427615;
    public static final int agent_home_item_growthcenter = 2131427616;
    public static final int agent_home_item_guide_item = 2131427617;
    public static final int agent_home_item_menu = 2131427618;
    public static final int agent_home_item_message = 2131427619;
    public static final int agent_home_item_my_agrement = 2131427620;
    public static final int agent_home_item_phone_confit_info_layout = 2131427621;
    public static final int agent_home_item_phone_confit_info_layout2 = 2131427622;
    public static final int agent_home_item_phone_confit_info_layout3 = 2131427623;
    public static final int agent_home_item_profit_one_select = 2131427624;
    public static final int agent_home_item_setting_policy = 2131427625;
    public static final int agent_home_item_share = 2131427626;
    public static final int agent_home_item_switchagent = 2131427627;
    public static final int agent_home_item_switchagents = 2131427628;
    public static final int agent_home_item_todo = 2131427629;
    public static final int agent_home_item_transferaccount = 2131427630;
    /**
     * The layout_data_report_ entries (2131427631 to 2131427640) and the layout_home_ entries
     * after them are still strictly consecutive with their neighbours. As everywhere else, the
     * value is 2131427359 plus the field's position.
     */
    public static final int agent_home_layout_data_report_income_item = 2131427631;
    public static final int agent_home_layout_data_report_income_third_item = 2131427632;
    public static final int agent_home_layout_data_report_summary_item = 2131427633;
    public static final int agent_home_layout_data_report_summary_third_item = 2131427634;
    public static final int agent_home_layout_data_report_trans_item = 2131427635;
    public static final int agent_home_layout_data_report_trans_two_item = 2131427636;
    public static final int agent_home_layout_data_report_transaction_item = 2131427637;
    public static final int agent_home_layout_data_report_two_item = 2131427638;
    public static final int agent_home_layout_data_report_two_item2 = 2131427639;
    public static final int agent_home_layout_data_transaction_summary_item = 2131427640;
    public static final int agent_home_layout_home_alertnotice_item_view = 2131427641;
    public static final int agent_home_layout_home_alertnotice_view = 2131427642;
    public static final int agent_home_layout_home_banner = 2131427643;
    public static final int agent_home_layout_home_banner_item_view = 2131427644;
    public static final int agent_home_layout_home_banner_view = 2131427645;
    public static final int agent_home_layout_horizontal_mores = 2131427646;
    public static final int agent_home_layout_launch_guide_view = 2131427647;
    public static final int agent_home_layout_mernameger_detail_bang_dev_list = 2131427648;
    public static final int agent_home_layout_mernameger_detail_scan_list_item = 2131427649;
    public static final int agent_home_layout_mernameger_detail_service_rate_list = 2131427650;
    public static final int agent_home_layout_mernameger_detail_transaction_type_list = 2131427651;
    public static final int agent_home_marketing_policy_item = 2131427652;
    /**
     * From here the names stop following sorted order: the mer_ entries are followed by the
     * daltator_ block and then modifysettlementcosts. The numbers, however, still follow line
     * order and never name order, so sorting the lines alphabetically would change which id each
     * name gets.
     */
    public static final int agent_home_mer_detail = 2131427653;
    public static final int agent_home_mer_manager_rate = 2131427654;
    public static final int agent_home_mer_service_charge_edit_item_item_edit_list = 2131427655;
    public static final int agent_home_mer_service_charge_edit_item_item_edit_list2 = 2131427656;
    public static final int agent_home_mer_service_charge_set_list_item = 2131427657;
    public static final int agent_home_mer_service_charge_set_result_list_item = 2131427658;
    public static final int agent_home_mer_service_charge_set_results_act = 2131427659;
    public static final int agent_home_mer_service_charge_set_rule_act = 2131427660;
    public static final int agent_home_mer_service_charge_set_rule_list_item = 2131427661;
    public static final int agent_home_mer_service_charge_sets_act = 2131427662;
    /**
     * The daltator_ entries take positions 304 to 320 (2131427663 to 2131427679). Their values
     * continue straight on from agent_home_mer_service_charge_sets_act at 2131427662, with no gap
     * despite the change of prefix.
     */
    public static final int agent_home_daltator_act = 2131427663;
    public static final int agent_home_daltator_act_top_layout = 2131427664;
    public static final int agent_home_daltator_add_setmeal = 2131427665;
    public static final int agent_home_daltator_audit_records_act = 2131427666;
    public static final int agent_home_daltator_audit_records_list_item = 2131427667;
    public static final int agent_home_daltator_change_records_act = 2131427668;
    public static final int agent_home_daltator_change_records_list_item = 2131427669;
    public static final int agent_home_daltator_collectfees_item = 2131427670;
    public static final int agent_home_daltator_collectfees_records = 2131427671;
    public static final int agent_home_daltator_customflowfeelist = 2131427672;
    public static final int agent_home_daltator_detail_act = 2131427673;
    public static final int agent_home_daltator_include_setmeal_item = 2131427674;
    public static final int agent_home_daltator_item_list = 2131427675;
    public static final int agent_home_daltator_item_list2 = 2131427676;
    public static final int agent_home_daltator_ll_vanflow_item = 2131427677;
    public static final int agent_home_daltator_screen_act = 2131427678;
    public static final int agent_home_daltator_setmealdetail = 2131427679;
    /**
     * After the daltator_ block the sequence resumes at 2131427680, one past 2131427679. The last
     * 66 of the 387 sequential entries therefore lie at or after this line.
     */
    public static final int agent_home_modifysettlementcosts = 2131427680;
    public static final int agent_home_modifysettlementcosts2 = 2131427681;
    public static final int agent_home_my_agrement_act = 2131427682;
    public static final int agent_home_my_agrement_look_act = 2131427683;
    public static final int agent_home_myagentpolicylist_fragment = 2131427684;
    public static final int agent_home_mycontract_screen_act = 2131427685;
    public static final int agent_home_mycontrct_act = 2131427686;
    public static final int agent_home_mycreatepolicylist_fragment = 2131427687;
    public static final int agent_home_myinfo_act = 2131427688;
    public static final int agent_home_mypolicylist_act = 2131427689;
    public static final int agent_home_mypolicylist_act2 = 2131427690;
    public static final int agent_home_policy_activity_item = 2131427691;
    public static final int agent_home_policy_item_list = 2131427692;
    public static final int agent_home_policy_item_list2 = 2131427693;
    public static final int agent_home_policydetail = 2131427694;
    /**
     * The policytemplate_ entries (2131427695 to 2131427703) are another contiguous run. The
     * pattern of act, item_list and numbered list2 suffixes matches the other blocks.
     */
    public static final int agent_home_policytemplate_act = 2131427695;
    public static final int agent_home_policytemplate_action_assessment_item_item_list = 2131427696;
    public static final int agent_home_policytemplate_action_assessment_item_list = 2131427697;
    public static final int agent_home_policytemplate_add_act = 2131427698;
    public static final int agent_home_policytemplate_chose_policy_list = 2131427699;
    public static final int agent_home_policytemplate_chose_policy_list2 = 2131427700;
    public static final int agent_home_policytemplate_detail_act = 2131427701;
    public static final int agent_home_policytemplate_item_list = 2131427702;
    public static final int agent_home_policytemplate_update_act = 2131427703;
    public static final int agent_home_popu_item_data = 2131427704;
    public static final int agent_home_popup_down = 2131427705;
    /**
     * The set_, setting_, settlecard and share_ entries continue one per line from 2131427706.
     * Names here differ only by suffix (set_marketing_policy, set_marketing_policy_act,
     * set_marketing_policy_item), and each still gets its own number.
     */
    public static final int agent_home_set_amount_pass_act = 2131427706;
    public static final int agent_home_set_brandservicefee_act = 2131427707;
    public static final int agent_home_set_brandservicefee_results_act = 2131427708;
    public static final int agent_home_set_login_phone_act = 2131427709;
    public static final int agent_home_set_marketing_policy = 2131427710;
    public static final int agent_home_set_marketing_policy_act = 2131427711;
    public static final int agent_home_set_marketing_policy_item = 2131427712;
    public static final int agent_home_set_mer_brandserfee_item = 2131427713;
    public static final int agent_home_setting_act = 2131427714;
    public static final int agent_home_setting_policy = 2131427715;
    public static final int agent_home_settlecardmanager = 2131427716;
    public static final int agent_home_share_bill_act = 2131427717;
    public static final int agent_home_share_bill_mer_act = 2131427718;
    public static final int agent_home_share_viewpager = 2131427719;
    public static final int agent_home_switchagentlist = 2131427720;
    /**
     * agent_home_test_act and agent_home_test_update_ip are ordinary constants with ids 2131427721
     * and 2131427722. Nothing in this class restricts or flags their use.
     */
    public static final int agent_home_test_act = 2131427721;
    public static final int agent_home_test_update_ip = 2131427722;
    public static final int agent_home_top_step_layout = 2131427723;
    public static final int agent_home_topview = 2131427724;
    public static final int agent_home_trade_item_list = 2131427725;
    public static final int agent_home_tradedetail = 2131427726;
    public static final int agent_home_tradefilter_option_chose_act = 2131427727;
    public static final int agent_home_tradequery = 2131427728;
    public static final int agent_home_transfer_account_type_list = 2131427729;
    public static final int agent_home_update_amount_pass_act = 2131427730;
    public static final int agent_home_update_login_pass_act = 2131427731;
    public static final int agent_home_update_login_phone_act = 2131427732;
    public static final int agent_home_updatevasprofit = 2131427733;
    public static final int agent_home_updatevasprofit_item = 2131427734;
    /**
     * The agent_home_view_ entries close the sequence. Each is still the starting value plus its
     * position: view_bottom_add_idcard_dialog is position 376, giving 2131427735.
     */
    public static final int agent_home_view_bottom_add_idcard_dialog = 2131427735;
    public static final int agent_home_view_bottom_list_dialog = 2131427736;
    public static final int agent_home_view_bottom_list_item = 2131427737;
    public static final int agent_home_view_drop_down_layout = 2131427738;
    public static final int agent_home_view_drop_down_layout2 = 2131427739;
    public static final int agent_home_view_hint_layout = 2131427740;
    public static final int agent_home_view_hint_one_layout = 2131427741;
    public static final int agent_home_view_horizontal_itemview = 2131427742;
    public static final int agent_home_view_label_edittext = 2131427743;
    public static final int agent_home_view_search_layout = 2131427744;
    /**
     * Last entry of the unbroken run: position 386, value 2131427745. Counting positions 0 to 386
     * gives 387 consecutive entries before xxx.
     */
    public static final int agent_home_view_tixian_pay_pwd_dialog = 2131427745;
    /**
     * Unlike every field above, this value does not follow from its position: the next one in
     * sequence would be 2131427746, but it is 2131427905, which is 160 higher. Its value therefore
     * has to be checked directly and cannot be derived from line order, and any new field placed
     * after it cannot be numbered by adding one.
     */
    public static final int xxx = 2131427905;

    /**
     * Private, so the class cannot be instantiated from outside; its members are reached only as
     * static constants, such as R$layout.agent_home_act.
     */
    private R$layout() {
    }
}
