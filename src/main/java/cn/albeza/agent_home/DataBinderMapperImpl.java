/*
 * Resolves this module's layout resources to their ViewDataBinding classes for the data binding
 * framework. A static SparseIntArray turns each R.layout id into a dense local index from 1 to
 * 249. getDataBinder reads that index, requires a non-null tag on the root view, and routes the
 * index to one of five group methods in blocks of 50. The group method builds the binding only
 * when the tag equals "layout/" plus the layout name plus "_0". Layouts missing from the table
 * yield null rather than an error; getLayoutId maps a tag back to an R.layout id by reflection,
 * collectDependencies lists five further mappers, and convertBrIdToString resolves only id 0.
 */
package cn.albeza.agent_home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutActivityBinding;
import app.binding.AccountHomeBinding;
import app.binding.AccountRecordBinding;
import app.binding.AccountRevenueBinding;
import app.binding.ActionAssessmentBinding;
import app.binding.ActionAssessmentBinding2;
import app.binding.ActionAssessmentBinding3;
import app.binding.ActivationRuleBinding;
import app.binding.ActivityOperFailBinding;
import app.binding.AgentEditFormBinding;
import app.binding.AgentInfoBinding;
import app.binding.AgentInfoBinding2;
import app.binding.AgentInfoBinding3;
import app.binding.AgentInfoBinding4;
import app.binding.AgentInfoBinding5;
import app.binding.AgentInfoBinding6;
import app.binding.AgentInfoBinding7;
import app.binding.AgentManagerDetailBinding;
import app.binding.AgentNameRangeBinding;
import app.binding.AlertNoticeBinding;
import app.binding.AmountRecordBinding;
import app.binding.AssessmentRewardBinding;
import app.binding.AuditDetailBinding;
import app.binding.AutoAdjustListBinding;
import app.binding.BandDevListBinding;
import app.binding.BandDeviceBinding;
import app.binding.BankCardBinding;
import app.binding.BankCardInfoBinding;
import app.binding.BannerBinding;
import app.binding.BottomNavHomeBinding;
import app.binding.BrandPolicyItemBinding;
import app.binding.BusinessDetailBinding;
import app.binding.ButtonPanelBinding;
import app.binding.ChangePasswordBinding;
import app.binding.ChannelInfoBinding;
import app.binding.ChannelMerchantBinding;
import app.binding.CollectFeesBinding;
import app.binding.CollectFeesBinding2;
import app.binding.CollectFeesItemBinding;
import app.binding.CollectFeesRecordBinding;
import app.binding.ConfirmInfoBinding;
import app.binding.ContractBinding;
import app.binding.ContractBinding2;
import app.binding.ContractDetailBinding;
import app.binding.ContractPdfBinding;
import app.binding.DataAnalysisBinding;
import app.binding.DateRangeBinding;
import app.binding.DateRevenueBinding;
import app.binding.DayPerformanceBinding;
import app.binding.DevCountListBinding;
import app.binding.DevIssuedBinding;
import app.binding.DevListBinding;
import app.binding.DevSnBinding;
import app.binding.DevSnBinding2;
import app.binding.DevSnBinding3;
import app.binding.DevSnItemBinding;
import app.binding.DevSnItemBinding2;
import app.binding.DeviceBindBinding;
import app.binding.DeviceDetailBinding;
import app.binding.DeviceDetailBindingImpl;
import app.binding.DeviceInfoBinding;
import app.binding.DeviceIssuedBinding;
import app.binding.DeviceIssuedBindingImpl;
import app.binding.DeviceItemBinding;
import app.binding.DeviceListBinding;
import app.binding.DeviceListBinding2;
import app.binding.DeviceListBinding3;
import app.binding.DeviceNameBinding;
import app.binding.DeviceNameBinding2;
import app.binding.DeviceRecordBinding;
import app.binding.DeviceRecordBinding2;
import app.binding.DeviceSnItemBinding;
import app.binding.DropDownListBinding;
import app.binding.EditInputBinding;
import app.binding.EmptyDataBinding;
import app.binding.EmptyViewBinding;
import app.binding.ExamineDefaultSetBinding;
import app.binding.ExtractionDetailBinding;
import app.binding.FailureItemBinding;
import app.binding.FailureItemBinding2;
import app.binding.FailureItemBinding3;
import app.binding.FailureReasonBinding;
import app.binding.FilterBinding;
import app.binding.FilterDialogBinding;
import app.binding.FirstCostFeesBinding;
import app.binding.FlowFeeBinding;
import app.binding.ForecastBinding;
import app.binding.GroupTypeBinding;
import app.binding.HardwareBindBinding;
import app.binding.HomeBinding;
import app.binding.HomeStatisticsBindingImpl;
import app.binding.IncomeQueryBinding;
import app.binding.IncomeSummaryBinding;
import app.binding.LinearBinding;
import app.binding.ListFabBinding;
import app.binding.LoginBindingImpl;
import app.binding.LoginPhoneBinding;
import app.binding.LoginPwdBinding;
import app.binding.MainFormBinding;
import app.binding.MerChargeSetBinding;
import app.binding.MerCheckBinding;
import app.binding.MerRateSettingBinding;
import app.binding.MerchantInfoBinding;
import app.binding.MerchantInfoBinding2;
import app.binding.MerchantItemBinding;
import app.binding.MergeRecordBinding;
import app.binding.ModifyPasswordBinding;
import app.binding.NameNumberBinding;
import app.binding.NameNumberItemBinding;
import app.binding.NewsItemBinding;
import app.binding.NextStepBinding;
import app.binding.OperFailListBinding;
import app.binding.OperationResultBinding;
import app.binding.PagerOnlyBinding;
import app.binding.PayTypeBinding;
import app.binding.PayTypeListBinding;
import app.binding.PercentFormBinding;
import app.binding.PercentSettingBinding;
import app.binding.PercentSettingBinding2;
import app.binding.PercentSettingBinding3;
import app.binding.PhoneLoginBinding;
import app.binding.PlaceholderBinding;
import app.binding.PolicyActivityBinding;
import app.binding.PolicyDetailBinding;
import app.binding.PolicyDetailBinding2;
import app.binding.PolicyEditBinding;
import app.binding.PolicyTemplateBinding;
import app.binding.PolicyTemplateBinding2;
import app.binding.PrivateRateBinding;
import app.binding.PrivateRateBinding2;
import app.binding.PrivateRateBinding3;
import app.binding.ProductItemBinding;
import app.binding.ProductListBinding;
import app.binding.ProductListBinding2;
import app.binding.ProductListBinding3;
import app.binding.ProductListBinding4;
import app.binding.ProductPolicyBinding;
import app.binding.ProfileBinding2;
import app.binding.ProfitListBinding2;
import app.binding.ProfitRecordBinding;
import app.binding.QrCodeBinding;
import app.binding.QrCodeBinding2;
import app.binding.RecheckBinding;
import app.binding.RecordFrameBinding;
import app.binding.RecordHintBinding;
import app.binding.RecordItemBinding;
import app.binding.RecordListBinding;
import app.binding.RecordListBinding10;
import app.binding.RecordListBinding12;
import app.binding.RecordListBinding13;
import app.binding.RecordListBinding14;
import app.binding.RecordListBinding15;
import app.binding.RecordListBinding2;
import app.binding.RecordListBinding3;
import app.binding.RecordListBinding4;
import app.binding.RecordListBinding5;
import app.binding.RecordListBinding6;
import app.binding.RecordListBinding9;
import app.binding.RecordListBindingImpl;
import app.binding.RecordListSearchBinding;
import app.binding.RecordListSimpleBinding;
import app.binding.RecordPercentBindingImpl;
import app.binding.RecordSearchAltBinding;
import app.binding.RecordSearchBinding;
import app.binding.RecordSearchBinding2;
import app.binding.RecordSearchBinding3;
import app.binding.RecordSummaryBinding;
import app.binding.RecordSummaryBinding2;
import app.binding.RecordToolbarBinding;
import app.binding.RecordTopBinding;
import app.binding.RecordTwoBinding;
import app.binding.RecoveryItemBinding;
import app.binding.RefreshRecordBinding;
import app.binding.RefreshSearchBinding;
import app.binding.RemarkBinding;
import app.binding.ReportPagerBinding;
import app.binding.ResetConfirmBinding;
import app.binding.RevenueItemBinding;
import app.binding.RevenueItemBindingImpl;
import app.binding.RevenueSummaryBinding;
import app.binding.RewardDialogBinding;
import app.binding.ScanBinding;
import app.binding.SearchRecordBinding;
import app.binding.ServerUrlSettingBinding;
import app.binding.ServiceProfitBinding;
import app.binding.SetMealDetailBinding;
import app.binding.SetMealEditBinding;
import app.binding.SetPolicyBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsMenuBinding;
import app.binding.SettleBinding;
import app.binding.SettleTypeBinding;
import app.binding.SettleTypeBinding2;
import app.binding.SettleTypeFormBinding;
import app.binding.SettlementBinding;
import app.binding.SingleWordRemarkBinding;
import app.binding.SnBeginEndBinding;
import app.binding.SnDetailBinding;
import app.binding.SnEditBinding;
import app.binding.SnFailureBinding;
import app.binding.SnFailureBinding2;
import app.binding.SnFormBinding;
import app.binding.SnFormBinding2;
import app.binding.SnInfoAgentBinding;
import app.binding.SnInfoBinding;
import app.binding.SnInputBinding;
import app.binding.SnInputBinding2;
import app.binding.SplashBinding;
import app.binding.SplashBinding2;
import app.binding.StepBinding;
import app.binding.TabLayoutBinding;
import app.binding.TabLayoutBinding2;
import app.binding.TabLayoutBinding3;
import app.binding.TabLayoutBinding4;
import app.binding.TabLayoutBinding5;
import app.binding.TabLayoutPagerBinding;
import app.binding.TabPagerBinding4;
import app.binding.TabPagerBinding7;
import app.binding.TabViewPagerBinding;
import app.binding.TabViewPagerBindingImpl;
import app.binding.TemplateManagerBinding;
import app.binding.TotalAmountBinding;
import app.binding.TotalRevenueBinding;
import app.binding.TotalRevenueBinding2;
import app.binding.TradeDetailBinding;
import app.binding.TradeFilterBinding;
import app.binding.TradeListBinding;
import app.binding.TrafficFeeBinding;
import app.binding.TransRateBinding;
import app.binding.TransactionAmountBinding;
import app.binding.TransactionListBinding;
import app.binding.TransactionListBinding2;
import app.binding.TransactionListBindingImpl;
import app.binding.TransactionTypeBinding;
import app.binding.TransactionTypeBinding2;
import app.binding.TransactionTypeBinding3;
import app.binding.TransactionTypeBinding4;
import app.binding.TransactionTypeBinding5;
import app.binding.TransactionTypeBinding6;
import app.binding.TransactionTypeBindingImpl;
import app.binding.TypeAmountBinding;
import app.binding.VasProfitBinding;
import app.binding.VasProfitBinding2;
import app.binding.VasProfitBindingImpl;
import app.binding.VideoItemBinding;
import app.binding.ViewPagerTabBinding2;
import app.binding.WithdrawBinding;
import app.binding.WithdrawRateBinding;
import app.binding.WithdrawRecordBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the shared static table, so all instances
 * behave the same. The table values, the case labels in the five group methods and the tag
 * literals must stay in step. An index present in the table but absent from its group's switch
 * silently returns null. A tag literal that differs from the layout name makes every inflation of
 * that layout throw IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local indexes from 1 to 249. The 249 is only the
   * initial capacity and equals the number of puts below. No key is ever given index 0, because
   * SparseIntArray.get returns 0 for an absent key. That 0 is how getDataBinder, the array
   * overload and getLayoutId tell a layout outside this table from a real entry.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(249);

  static {
    // Runs once when the class is loaded, before any lookup can read the table. The values run
    // consecutively from 1. Each value picks the group method through (value - 1) / 50 and the
    // case label inside that method, so renumbering a line here without moving its case breaks
    // binding for that layout. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these puts does not change any result.
    layoutIds.put(R.layout.agent_data_income_pre_query, 1);
    layoutIds.put(R.layout.agent_home_about_act, 2);
    layoutIds.put(R.layout.agent_home_account_details_detail_act, 3);
    layoutIds.put(R.layout.agent_home_account_revenue_item1, 4);
    layoutIds.put(R.layout.agent_home_account_revenue_item2, 5);
    layoutIds.put(R.layout.agent_home_account_revenue_screen_act, 6);
    layoutIds.put(R.layout.agent_home_account_tixian_act, 7);
    layoutIds.put(R.layout.agent_home_account_tixian_item, 8);
    layoutIds.put(R.layout.agent_home_account_tixian_screen_act, 9);
    // agent_home_act gets index 10, so getDataBinder sends it to getBindingGroup1 because (10 - 1)
    // / 50 = 0. getLayoutId, given the tag "layout/agent_home_act_0", finds this key and returns
    // the R id, not the 10.
    layoutIds.put(R.layout.agent_home_act, 10);
    layoutIds.put(R.layout.agent_home_action_assessment_item_edit, 11);
    layoutIds.put(R.layout.agent_home_action_assessment_item_edit1, 12);
    layoutIds.put(R.layout.agent_home_action_assessment_item_edit_hardware, 13);
    layoutIds.put(R.layout.agent_home_action_assessment_item_edit_reward, 14);
    layoutIds.put(R.layout.agent_home_activity_advertpage, 15);
    layoutIds.put(R.layout.agent_home_activity_guidepage, 16);
    layoutIds.put(R.layout.agent_home_activity_message, 17);
    layoutIds.put(R.layout.agent_home_activity_splash, 18);
    layoutIds.put(R.layout.agent_home_add_settlecard, 19);
    layoutIds.put(R.layout.agent_home_agentmanager_act, 20);
    layoutIds.put(R.layout.agent_home_agentmanager_action_assessment_item_hardware_list, 21);
    layoutIds.put(R.layout.agent_home_agentmanager_action_assessment_item_list, 22);
    layoutIds.put(R.layout.agent_home_agentmanager_action_assessment_item_list2, 23);
    layoutIds.put(R.layout.agent_home_agentmanager_action_assessment_item_reward_list, 24);
    layoutIds.put(R.layout.agent_home_agentmanager_add_policy_act, 25);
    layoutIds.put(R.layout.agent_home_agentmanager_chose_policy_act, 26);
    layoutIds.put(R.layout.agent_home_agentmanager_detail_act, 27);
    layoutIds.put(R.layout.agent_home_agentmanager_detail_bottom, 28);
    layoutIds.put(R.layout.agent_home_agentmanager_detail_fixed_bar, 29);
    layoutIds.put(R.layout.agent_home_agentmanager_detail_head, 30);
    layoutIds.put(R.layout.agent_home_agentmanager_detail_head1, 31);
    layoutIds.put(R.layout.agent_home_agentmanager_mer_service_charge_item_list, 32);
    layoutIds.put(R.layout.agent_home_agentmanager_mer_service_charge_item_list2, 33);
    layoutIds.put(R.layout.agent_home_agentmanager_option_chose_act, 34);
    layoutIds.put(R.layout.agent_home_agentmanager_option_chose_act2, 35);
    layoutIds.put(R.layout.agent_home_agentmanager_trandewithdrawal_list, 36);
    layoutIds.put(R.layout.agent_home_agentmanager_update_agentinfo_act, 37);
    layoutIds.put(R.layout.agent_home_agentmanager_vasprofit_vasflow_item_list, 38);
    layoutIds.put(R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list, 39);
    layoutIds.put(R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2, 40);
    layoutIds.put(R.layout.agent_home_agentmanager_vasprofit_vasservice_item_list, 41);
    layoutIds.put(R.layout.agent_home_agentmanager_vasprofit_vasservice_item_list2, 42);
    layoutIds.put(R.layout.agent_home_autoadjustprofit, 43);
    layoutIds.put(R.layout.agent_home_bottom_btn_layout, 44);
    layoutIds.put(R.layout.agent_home_bottom_btn_layout2, 45);
    layoutIds.put(R.layout.agent_home_bottom_checkbox_layout, 46);
    layoutIds.put(R.layout.agent_home_bottom_two_btn_layout, 47);
    layoutIds.put(R.layout.agent_home_business_data_item, 48);
    layoutIds.put(R.layout.agent_home_changemake_screen_act, 49);
    layoutIds.put(R.layout.agent_home_changemarketingpolicy, 50);
    // Index 51 opens the second block: (51 - 1) / 50 = 1 sends it to getBindingGroup2, while index
    // 50 on the line above gives 49 / 50 = 0 and stays in getBindingGroup1. Inserting a layout
    // earlier in the table and shifting the numbers after it would move entries across this
    // boundary, and their cases would have to move between methods too.
    layoutIds.put(R.layout.agent_home_changemarketingpolicy_tab_act, 51);
    layoutIds.put(R.layout.agent_home_changepolicyactivity_screen_act, 52);
    layoutIds.put(R.layout.agent_home_changepolicyactivity_tab_act, 53);
    layoutIds.put(R.layout.agent_home_contract_detail_act, 54);
    layoutIds.put(R.layout.agent_home_contract_detail_look_act, 55);
    layoutIds.put(R.layout.agent_home_data_report_examine_screen_act, 56);
    layoutIds.put(R.layout.agent_home_data_report_form_act, 57);
    layoutIds.put(R.layout.agent_home_data_report_transaction_screen_act, 58);
    layoutIds.put(R.layout.agent_home_data_screen_act, 59);
    layoutIds.put(R.layout.agent_home_data_thrid_screen_act, 60);
    layoutIds.put(R.layout.agent_home_data_thridtripartiteincome_act, 61);
    layoutIds.put(R.layout.agent_home_date_time_screen_act, 62);
    layoutIds.put(R.layout.agent_home_dev_binding_act, 63);
    layoutIds.put(R.layout.agent_home_dev_binding_list_item, 64);
    layoutIds.put(R.layout.agent_home_dev_binding_list_mer_query_item, 65);
    layoutIds.put(R.layout.agent_home_dev_binding_mer_query_act, 66);
    layoutIds.put(R.layout.agent_home_dev_change_act, 67);
    layoutIds.put(R.layout.agent_home_dev_change_act2, 68);
    layoutIds.put(R.layout.agent_home_dev_change_list_item, 69);
    layoutIds.put(R.layout.agent_home_dev_change_screen_act, 70);
    layoutIds.put(R.layout.agent_home_dev_circulation_record_act, 71);
    layoutIds.put(R.layout.agent_home_dev_circulation_record_detail_act, 72);
    layoutIds.put(R.layout.agent_home_dev_circulation_record_screen_act, 73);
    layoutIds.put(R.layout.agent_home_dev_issued_act, 74);
    layoutIds.put(R.layout.agent_home_dev_issued_list_item, 75);
    layoutIds.put(R.layout.agent_home_dev_issued_screen_act, 76);
    layoutIds.put(R.layout.agent_home_dev_issued_tab_act, 77);
    layoutIds.put(R.layout.agent_home_dev_operation_results_act, 78);
    layoutIds.put(R.layout.agent_home_dev_rebinding_act, 79);
    layoutIds.put(R.layout.agent_home_dev_rebinding_list_item, 80);
    layoutIds.put(R.layout.agent_home_dev_recovery_act, 81);
    layoutIds.put(R.layout.agent_home_dev_recovery_agent_screen_act, 82);
    layoutIds.put(R.layout.agent_home_dev_recovery_list_item, 83);
    layoutIds.put(R.layout.agent_home_dev_recovery_organ_screen_act, 84);
    layoutIds.put(R.layout.agent_home_dev_recoverys_act, 85);
    layoutIds.put(R.layout.agent_home_dev_unbinding_act, 86);
    layoutIds.put(R.layout.agent_home_dev_unbinding_list_item, 87);
    layoutIds.put(R.layout.agent_home_dev_unbinding_screen_act, 88);
    layoutIds.put(R.layout.agent_home_devlist_manager_act, 89);
    layoutIds.put(R.layout.agent_home_devlist_manager_detail_act, 90);
    layoutIds.put(R.layout.agent_home_devlist_manager_screen_act, 91);
    layoutIds.put(R.layout.agent_home_devmanager_act, 92);
    layoutIds.put(R.layout.agent_home_devmanager_list_item, 93);
    layoutIds.put(R.layout.agent_home_devmanagerchange_tab_act, 94);
    layoutIds.put(R.layout.agent_home_dialog_common_policy_info_list_item, 95);
    layoutIds.put(R.layout.agent_home_dialog_dev_change_result_list_item, 96);
    layoutIds.put(R.layout.agent_home_dialog_dev_issued_public_list_item, 97);
    layoutIds.put(R.layout.agent_home_dialog_dev_issued_result_list_item, 98);
    layoutIds.put(R.layout.agent_home_dialog_dev_oper_result_list_item, 99);
    layoutIds.put(R.layout.agent_home_dialog_dev_recovery_result_list_item, 100);
    // Index 101 opens the third block: (101 - 1) / 50 = 2, so getBindingGroup3 handles 101 up to
    // 150.
    layoutIds.put(R.layout.agent_home_dialog_dev_unbinding_result_list_item, 101);
    layoutIds.put(R.layout.agent_home_dialog_img, 102);
    layoutIds.put(R.layout.agent_home_dialog_mer_service_charge_transactiontype_pop, 103);
    layoutIds.put(R.layout.agent_home_dialog_policy_activity_reward_deduct_layout, 104);
    layoutIds.put(R.layout.agent_home_dialog_policy_pop_list_item, 105);
    layoutIds.put(R.layout.agent_home_dialog_transaction_amount_pop_list_item, 106);
    layoutIds.put(R.layout.agent_home_dialog_transactiontype_pop, 107);
    layoutIds.put(R.layout.agent_home_dialog_transactiontype_pop2, 108);
    layoutIds.put(R.layout.agent_home_dialog_transactiontypr_pop_list_item, 109);
    layoutIds.put(R.layout.agent_home_dialog_transactiontypr_pop_list_item2, 110);
    layoutIds.put(R.layout.agent_home_dialog_update_agent_nick_name_test2, 111);
    layoutIds.put(R.layout.agent_home_electcode_act, 112);
    layoutIds.put(R.layout.agent_home_empty_data_layout, 113);
    layoutIds.put(R.layout.agent_home_examine_cashlist_item, 114);
    layoutIds.put(R.layout.agent_home_fragment_account_revenue, 115);
    layoutIds.put(R.layout.agent_home_fragment_account_tixian, 116);
    layoutIds.put(R.layout.agent_home_fragment_achievement_intro, 117);
    layoutIds.put(R.layout.agent_home_fragment_action_assessment_set, 118);
    layoutIds.put(R.layout.agent_home_fragment_action_assessment_set_edit, 119);
    layoutIds.put(R.layout.agent_home_fragment_basic_information, 120);
    layoutIds.put(R.layout.agent_home_fragment_business_data, 121);
    layoutIds.put(R.layout.agent_home_fragment_change_marketing_policy_inde, 122);
    layoutIds.put(R.layout.agent_home_fragment_change_marketing_policy_public, 123);
    layoutIds.put(R.layout.agent_home_fragment_circulation_record_detail_item, 124);
    layoutIds.put(R.layout.agent_home_fragment_circulation_record_in, 125);
    layoutIds.put(R.layout.agent_home_fragment_circulation_record_in_item, 126);
    layoutIds.put(R.layout.agent_home_fragment_circulation_record_out, 127);
    layoutIds.put(R.layout.agent_home_fragment_circulation_record_out_item, 128);
    layoutIds.put(R.layout.agent_home_fragment_data, 129);
    layoutIds.put(R.layout.agent_home_fragment_data_report_examine, 130);
    layoutIds.put(R.layout.agent_home_fragment_data_report_income, 131);
    layoutIds.put(R.layout.agent_home_fragment_data_report_transaction, 132);
    layoutIds.put(R.layout.agent_home_fragment_dev_manager_issued_inde, 133);
    layoutIds.put(R.layout.agent_home_fragment_dev_manager_issued_public, 134);
    layoutIds.put(R.layout.agent_home_fragment_dev_recovery_agent, 135);
    layoutIds.put(R.layout.agent_home_fragment_dev_recovery_organ, 136);
    layoutIds.put(R.layout.agent_home_fragment_index, 137);
    layoutIds.put(R.layout.agent_home_fragment_market_policy, 138);
    layoutIds.put(R.layout.agent_home_fragment_mer_service_charge_set, 139);
    layoutIds.put(R.layout.agent_home_fragment_mer_service_charge_set2, 140);
    layoutIds.put(R.layout.agent_home_fragment_mer_service_charge_set_mer, 141);
    layoutIds.put(R.layout.agent_home_fragment_mer_service_charge_set_rule, 142);
    layoutIds.put(R.layout.agent_home_fragment_my, 143);
    layoutIds.put(R.layout.agent_home_fragment_policy_activity_set, 144);
    layoutIds.put(R.layout.agent_home_fragment_policy_activity_set_edit, 145);
    layoutIds.put(R.layout.agent_home_fragment_trade_commission_set, 146);
    layoutIds.put(R.layout.agent_home_fragment_trade_commission_set2, 147);
    layoutIds.put(R.layout.agent_home_fragment_value_added_service_set, 148);
    layoutIds.put(R.layout.agent_home_fragment_value_added_service_set2, 149);
    layoutIds.put(R.layout.agent_home_horizontal_growth_title_item, 150);
    // Index 151 opens the fourth block: (151 - 1) / 50 = 3, so getBindingGroup4 handles 151 up to
    // 200.
    layoutIds.put(R.layout.agent_home_horizontal_list_item, 151);
    layoutIds.put(R.layout.agent_home_horizontal_list_item2, 152);
    layoutIds.put(R.layout.agent_home_item_agenttotal, 153);
    layoutIds.put(R.layout.agent_home_item_message, 154);
    layoutIds.put(R.layout.agent_home_item_phone_confit_info_layout, 155);
    layoutIds.put(R.layout.agent_home_item_phone_confit_info_layout2, 156);
    layoutIds.put(R.layout.agent_home_item_phone_confit_info_layout3, 157);
    layoutIds.put(R.layout.agent_home_item_setting_policy, 158);
    layoutIds.put(R.layout.agent_home_layout_data_report_income_item, 159);
    layoutIds.put(R.layout.agent_home_layout_data_report_income_third_item, 160);
    layoutIds.put(R.layout.agent_home_layout_data_report_summary_item, 161);
    layoutIds.put(R.layout.agent_home_layout_data_report_summary_third_item, 162);
    layoutIds.put(R.layout.agent_home_layout_data_report_trans_item, 163);
    layoutIds.put(R.layout.agent_home_layout_data_report_trans_two_item, 164);
    layoutIds.put(R.layout.agent_home_layout_data_report_transaction_item, 165);
    layoutIds.put(R.layout.agent_home_layout_data_report_two_item, 166);
    layoutIds.put(R.layout.agent_home_layout_data_report_two_item2, 167);
    layoutIds.put(R.layout.agent_home_layout_data_transaction_summary_item, 168);
    layoutIds.put(R.layout.agent_home_layout_home_banner, 169);
    layoutIds.put(R.layout.agent_home_layout_horizontal_mores, 170);
    layoutIds.put(R.layout.agent_home_layout_mernameger_detail_bang_dev_list, 171);
    layoutIds.put(R.layout.agent_home_layout_mernameger_detail_scan_list_item, 172);
    layoutIds.put(R.layout.agent_home_layout_mernameger_detail_service_rate_list, 173);
    layoutIds.put(R.layout.agent_home_layout_mernameger_detail_transaction_type_list, 174);
    layoutIds.put(R.layout.agent_home_marketing_policy_item, 175);
    layoutIds.put(R.layout.agent_home_mer_detail, 176);
    layoutIds.put(R.layout.agent_home_mer_manager_rate, 177);
    layoutIds.put(R.layout.agent_home_mer_service_charge_edit_item_item_edit_list, 178);
    layoutIds.put(R.layout.agent_home_mer_service_charge_set_list_item, 179);
    layoutIds.put(R.layout.agent_home_mer_service_charge_set_result_list_item, 180);
    layoutIds.put(R.layout.agent_home_mer_service_charge_set_results_act, 181);
    layoutIds.put(R.layout.agent_home_mer_service_charge_set_rule_act, 182);
    layoutIds.put(R.layout.agent_home_mer_service_charge_set_rule_list_item, 183);
    layoutIds.put(R.layout.agent_home_mer_service_charge_sets_act, 184);
    // From index 185 to 200 the layout names leave the alphabetical run of the entries around
    // them. Lookups don't depend on name order, only on the key and value of each put. Indexes 185
    // to 200 are matched by the same case numbers in getBindingGroup4.
    layoutIds.put(R.layout.agent_home_daltator_act, 185);
    layoutIds.put(R.layout.agent_home_daltator_add_setmeal, 186);
    layoutIds.put(R.layout.agent_home_daltator_audit_records_act, 187);
    layoutIds.put(R.layout.agent_home_daltator_audit_records_list_item, 188);
    layoutIds.put(R.layout.agent_home_daltator_change_records_act, 189);
    layoutIds.put(R.layout.agent_home_daltator_change_records_list_item, 190);
    layoutIds.put(R.layout.agent_home_daltator_collectfees_item, 191);
    layoutIds.put(R.layout.agent_home_daltator_collectfees_records, 192);
    layoutIds.put(R.layout.agent_home_daltator_customflowfeelist, 193);
    layoutIds.put(R.layout.agent_home_daltator_detail_act, 194);
    layoutIds.put(R.layout.agent_home_daltator_include_setmeal_item, 195);
    layoutIds.put(R.layout.agent_home_daltator_item_list, 196);
    layoutIds.put(R.layout.agent_home_daltator_item_list2, 197);
    layoutIds.put(R.layout.agent_home_daltator_ll_vanflow_item, 198);
    layoutIds.put(R.layout.agent_home_daltator_screen_act, 199);
    layoutIds.put(R.layout.agent_home_daltator_setmealdetail, 200);
    // Index 201 opens the fifth and last block: (201 - 1) / 50 = 4, so getBindingGroup5 handles
    // everything from here on.
    layoutIds.put(R.layout.agent_home_modifysettlementcosts, 201);
    layoutIds.put(R.layout.agent_home_modifysettlementcosts2, 202);
    layoutIds.put(R.layout.agent_home_my_agrement_act, 203);
    layoutIds.put(R.layout.agent_home_my_agrement_look_act, 204);
    layoutIds.put(R.layout.agent_home_myagentpolicylist_fragment, 205);
    layoutIds.put(R.layout.agent_home_mycontract_screen_act, 206);
    layoutIds.put(R.layout.agent_home_mycontrct_act, 207);
    layoutIds.put(R.layout.agent_home_mycreatepolicylist_fragment, 208);
    layoutIds.put(R.layout.agent_home_myinfo_act, 209);
    layoutIds.put(R.layout.agent_home_mypolicylist_act, 210);
    layoutIds.put(R.layout.agent_home_mypolicylist_act2, 211);
    layoutIds.put(R.layout.agent_home_policy_activity_item, 212);
    layoutIds.put(R.layout.agent_home_policydetail, 213);
    layoutIds.put(R.layout.agent_home_policytemplate_act, 214);
    layoutIds.put(R.layout.agent_home_policytemplate_add_act, 215);
    layoutIds.put(R.layout.agent_home_policytemplate_chose_policy_list, 216);
    layoutIds.put(R.layout.agent_home_policytemplate_chose_policy_list2, 217);
    layoutIds.put(R.layout.agent_home_policytemplate_detail_act, 218);
    layoutIds.put(R.layout.agent_home_policytemplate_update_act, 219);
    layoutIds.put(R.layout.agent_home_set_amount_pass_act, 220);
    layoutIds.put(R.layout.agent_home_set_brandservicefee_act, 221);
    layoutIds.put(R.layout.agent_home_set_brandservicefee_results_act, 222);
    layoutIds.put(R.layout.agent_home_set_login_phone_act, 223);
    layoutIds.put(R.layout.agent_home_set_marketing_policy, 224);
    layoutIds.put(R.layout.agent_home_set_marketing_policy_act, 225);
    layoutIds.put(R.layout.agent_home_set_marketing_policy_item, 226);
    layoutIds.put(R.layout.agent_home_set_mer_brandserfee_item, 227);
    layoutIds.put(R.layout.agent_home_setting_act, 228);
    layoutIds.put(R.layout.agent_home_setting_policy, 229);
    layoutIds.put(R.layout.agent_home_settlecardmanager, 230);
    layoutIds.put(R.layout.agent_home_share_bill_act, 231);
    layoutIds.put(R.layout.agent_home_share_bill_mer_act, 232);
    layoutIds.put(R.layout.agent_home_test_act, 233);
    layoutIds.put(R.layout.agent_home_test_update_ip, 234);
    layoutIds.put(R.layout.agent_home_top_step_layout, 235);
    layoutIds.put(R.layout.agent_home_topview, 236);
    layoutIds.put(R.layout.agent_home_tradedetail, 237);
    layoutIds.put(R.layout.agent_home_tradefilter_option_chose_act, 238);
    layoutIds.put(R.layout.agent_home_tradequery, 239);
    layoutIds.put(R.layout.agent_home_update_amount_pass_act, 240);
    layoutIds.put(R.layout.agent_home_update_login_pass_act, 241);
    layoutIds.put(R.layout.agent_home_update_login_phone_act, 242);
    layoutIds.put(R.layout.agent_home_updatevasprofit, 243);
    layoutIds.put(R.layout.agent_home_updatevasprofit_item, 244);
    layoutIds.put(R.layout.agent_home_view_drop_down_layout, 245);
    layoutIds.put(R.layout.agent_home_view_drop_down_layout2, 246);
    layoutIds.put(R.layout.agent_home_view_hint_layout, 247);
    layoutIds.put(R.layout.agent_home_view_hint_one_layout, 248);
    // Index 249 is the highest value and the last case in getBindingGroup5, so that block holds 49
    // layouts instead of 50. A new layout given 250 would still fall in block 4, because 249 / 50
    // = 4. A layout given 251 would compute block 5, which has no switch arm in getDataBinder, and
    // would silently get null.
    layoutIds.put(R.layout.agent_home_view_search_layout, 249);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the five mappers added below. Each call builds a new list holding new mapper
    // instances, so no list or mapper object is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The data binding framework's merged mapper also consults each mapper returned here. Layouts
    // that this table doesn't contain, and for which getDataBinder therefore returns null, can
    // then still be bound by one of these five.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_core.DataBinderMapperImpl());
    result.add(new cn.albeza.lib_data.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an inflated root view and its R.layout id into a binding. The layout id is first mapped
   * to its local index. An id missing from the table gives 0, and the method returns null without
   * touching the view, so a layout from another module is not an error here. For a known layout
   * the tag is fetched and checked for null before dispatch. The chosen group method then either
   * returns a new binding or throws when the tag doesn't match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for any id never put, so localizedLayoutId is either 0 or a
    // value from 1 to 249.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares exactly this object and
      // doesn't call getTag again.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag can't be checked against its expected string.
      // The method fails with a RuntimeException instead of returning null, which would make it
      // look like a layout this mapper doesn't know.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in blocks of 50 per group method.
      switch((localizedLayoutId-1)/50) {
        // Indexes 1 to 50; for example index 37 gives (37 - 1) / 50 = 36 / 50 = 0 by integer
        // division.
        case 0: {
          return getBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indexes 51 to 100; index 100 gives 99 / 50 = 1, while 101 already gives 2.
        case 1: {
          return getBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indexes 101 to 150; index 150 gives 149 / 50 = 2.
        case 2: {
          return getBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indexes 151 to 200; index 200 gives 199 / 50 = 3.
        case 3: {
          return getBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indexes 201 to 249; index 249 gives 248 / 50 = 4, the largest block value the current
        // table can produce.
        case 4: {
          return getBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id isn't in the table. It would also be reached if an index ever
    // computed a block above 4: no arm exists for 5, so an index of 251 or more would fall through
    // here instead of failing.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It only validates. A null or empty array
   * gives null. For a layout in this table the first view's tag must be non-null, or a
   * RuntimeException is thrown. Every other case, including a known layout with a tag, returns
   * null, so no layout in this table is ever bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array can't raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout isn't in this table, and the tag
    // is then never read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A layout missing from the table and a known layout with a non-null tag both end here with
    // null.
    return null;
  }

  /**
   * Builds the binding for indexes 1 to 50, the first block picked by getDataBinder. Each case
   * accepts one exact tag string, "layout/" plus the layout's resource name plus "_0". Any other
   * tag throws an IllegalArgumentException whose message includes the received tag. The binding
   * class names don't follow the layout names, so the case number, not the class name, is what
   * ties a layout to its binding.
   */
  public final ViewDataBinding getBindingGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch matches on the local index, never on the resource id, so these labels must equal
    // the values put into layoutIds.
    switch(localizedLayoutId) {
      // Index 1 is agent_data_income_pre_query, the only layout in the table whose name doesn't
      // start with agent_home. It follows the same tag rule as every other case.
      case 1: {
        // The string literal is the receiver of equals, so a non-String tag just compares false
        // and reaches the throw. A null tag would compare false too, but getDataBinder rejects
        // null before calling.
        if ("layout/agent_data_income_pre_query_0".equals(tag)) {
          // bindingComponent comes straight from getDataBinder and goes to the constructor
          // unchanged, null included. Each call constructs a new binding object; nothing is
          // cached.
          return new IncomeQueryBinding(bindingComponent, view);
        }
        // Any other tag, such as one ending in "_1" or one naming a different layout, is reported
        // with its value. Throwing here, instead of returning null, means a layout that this table
        // claims is never treated as belonging to another mapper.
        throw new IllegalArgumentException("The tag for agent_data_income_pre_query is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/agent_home_about_act_0".equals(tag)) {
          return new AboutActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_about_act is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/agent_home_account_details_detail_act_0".equals(tag)) {
          // agent_home_account_details_detail_act is bound by TabLayoutBinding3. The
          // TabLayoutBinding classes without a suffix and with suffixes 2 to 5 sit at indexes 184,
          // 29, 3, 71 and 194, so a class's suffix says nothing about its place in this table.
          return new TabLayoutBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_details_detail_act is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/agent_home_account_revenue_item1_0".equals(tag)) {
          return new AccountRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_revenue_item1 is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/agent_home_account_revenue_item2_0".equals(tag)) {
          // account_revenue_item1 at index 4 takes AccountRecordBinding and account_revenue_item2
          // takes BusinessDetailBinding; only these case bodies fix which class goes with which
          // layout.
          return new BusinessDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_revenue_item2 is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/agent_home_account_revenue_screen_act_0".equals(tag)) {
          return new RecheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_revenue_screen_act is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/agent_home_account_tixian_act_0".equals(tag)) {
          return new WithdrawBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_tixian_act is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/agent_home_account_tixian_item_0".equals(tag)) {
          return new ExtractionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_tixian_item is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/agent_home_account_tixian_screen_act_0".equals(tag)) {
          // The three account_tixian layouts at indexes 7, 8 and 9 take WithdrawBinding,
          // ExtractionDetailBinding and BankCardBinding in that order, all within this first
          // block.
          return new BankCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_account_tixian_screen_act is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/agent_home_act_0".equals(tag)) {
          // agent_home_act, index 10, is bound by BottomNavHomeBinding; the tag checked is
          // "layout/agent_home_act_0", the same form getLayoutId parses.
          return new BottomNavHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_act is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/agent_home_action_assessment_item_edit_0".equals(tag)) {
          // The unsuffixed agent_home_action_assessment_item_edit gets PercentSettingBinding3.
          // item_edit1 at index 12 gets PercentSettingBinding2, and index 23 gets the unsuffixed
          // PercentSettingBinding. A layout's number suffix and its binding's suffix run
          // independently.
          return new PercentSettingBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_action_assessment_item_edit is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/agent_home_action_assessment_item_edit1_0".equals(tag)) {
          return new PercentSettingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_action_assessment_item_edit1 is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/agent_home_action_assessment_item_edit_hardware_0".equals(tag)) {
          return new PercentFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_action_assessment_item_edit_hardware is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/agent_home_action_assessment_item_edit_reward_0".equals(tag)) {
          return new MergeRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_action_assessment_item_edit_reward is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/agent_home_activity_advertpage_0".equals(tag)) {
          // agent_home_activity_advertpage takes SplashBinding, while agent_home_activity_splash
          // at index 18 takes SplashBinding2. Swapping the two constructors would still compile,
          // because both take the same arguments.
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_activity_advertpage is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/agent_home_activity_guidepage_0".equals(tag)) {
          return new LinearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_activity_guidepage is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/agent_home_activity_message_0".equals(tag)) {
          // RecordListBinding4 belongs to agent_home_activity_message. The RecordListBinding
          // classes appear at indexes 39, 68, 41, 17, 224, 122, 32, 125, 127, 207, 26 and 117:
          // first the one without a suffix, then suffixes 2, 3, 4, 5, 6, 9, 10, 12, 13, 14 and 15.
          // RecordListBindingImpl sits at index 36.
          return new RecordListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_activity_message is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/agent_home_activity_splash_0".equals(tag)) {
          return new SplashBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_activity_splash is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/agent_home_add_settlecard_0".equals(tag)) {
          // agent_home_add_settlecard takes BankCardInfoBinding, a different class from
          // BankCardBinding at index 9.
          return new BankCardInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_add_settlecard is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/agent_home_agentmanager_act_0".equals(tag)) {
          return new DropDownListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_act is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/agent_home_agentmanager_action_assessment_item_hardware_list_0".equals(tag)) {
          return new SettleTypeFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_action_assessment_item_hardware_list is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/agent_home_agentmanager_action_assessment_item_list_0".equals(tag)) {
          // Several cases, this one included, construct a class whose name ends in Impl. The call
          // takes the same two arguments, so nothing in the dispatch depends on that suffix.
          return new RecordPercentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_action_assessment_item_list is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/agent_home_agentmanager_action_assessment_item_list2_0".equals(tag)) {
          return new PercentSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_action_assessment_item_list2 is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/agent_home_agentmanager_action_assessment_item_reward_list_0".equals(tag)) {
          return new ActionAssessmentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_action_assessment_item_reward_list is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/agent_home_agentmanager_add_policy_act_0".equals(tag)) {
          return new ProductPolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_add_policy_act is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/agent_home_agentmanager_chose_policy_act_0".equals(tag)) {
          return new RecordListBinding14(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_chose_policy_act is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/agent_home_agentmanager_detail_act_0".equals(tag)) {
          return new AgentManagerDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_detail_act is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/agent_home_agentmanager_detail_bottom_0".equals(tag)) {
          return new PagerOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_detail_bottom is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/agent_home_agentmanager_detail_fixed_bar_0".equals(tag)) {
          return new TabLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_detail_fixed_bar is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/agent_home_agentmanager_detail_head_0".equals(tag)) {
          // detail_head maps to AgentInfoBinding3 and detail_head1 below to the unsuffixed
          // AgentInfoBinding. The AgentInfoBinding classes with suffixes 2, 4, 5, 6 and 7 sit at
          // indexes 199, 58, 59, 34 and 37.
          return new AgentInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_detail_head is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/agent_home_agentmanager_detail_head1_0".equals(tag)) {
          return new AgentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_detail_head1 is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/agent_home_agentmanager_mer_service_charge_item_list_0".equals(tag)) {
          return new RecordListBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_mer_service_charge_item_list is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/agent_home_agentmanager_mer_service_charge_item_list2_0".equals(tag)) {
          return new ProfitRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_mer_service_charge_item_list2 is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/agent_home_agentmanager_option_chose_act_0".equals(tag)) {
          // option_chose_act takes AgentInfoBinding6, while option_chose_act2 at index 35 takes
          // AgentEditFormBinding, a class outside that numbered set.
          return new AgentInfoBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_option_chose_act is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/agent_home_agentmanager_option_chose_act2_0".equals(tag)) {
          return new AgentEditFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_option_chose_act2 is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/agent_home_agentmanager_trandewithdrawal_list_0".equals(tag)) {
          // RecordListBindingImpl here and RecordListBinding at index 39 are separate imported
          // classes. Picking one by the similarity of their names would construct the wrong class
          // for this layout.
          return new RecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_trandewithdrawal_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/agent_home_agentmanager_update_agentinfo_act_0".equals(tag)) {
          return new AgentInfoBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_update_agentinfo_act is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/agent_home_agentmanager_vasprofit_vasflow_item_list_0".equals(tag)) {
          return new ServiceProfitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_vasprofit_vasflow_item_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list_0".equals(tag)) {
          return new RecordListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2_0".equals(tag)) {
          // vasflow_setmeal_item_list2 gets SettleTypeBinding2, while vasservice_item_list2 at
          // index 42 gets the unsuffixed SettleTypeBinding.
          return new SettleTypeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2 is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/agent_home_agentmanager_vasprofit_vasservice_item_list_0".equals(tag)) {
          return new RecordListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_vasprofit_vasservice_item_list is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/agent_home_agentmanager_vasprofit_vasservice_item_list2_0".equals(tag)) {
          return new SettleTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_agentmanager_vasprofit_vasservice_item_list2 is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/agent_home_autoadjustprofit_0".equals(tag)) {
          return new AutoAdjustListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_autoadjustprofit is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/agent_home_bottom_btn_layout_0".equals(tag)) {
          // bottom_btn_layout takes NextStepBinding and bottom_btn_layout2 at index 45 takes
          // TrafficFeeBinding.
          return new NextStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_bottom_btn_layout is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/agent_home_bottom_btn_layout2_0".equals(tag)) {
          return new TrafficFeeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_bottom_btn_layout2 is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/agent_home_bottom_checkbox_layout_0".equals(tag)) {
          return new FilterDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_bottom_checkbox_layout is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/agent_home_bottom_two_btn_layout_0".equals(tag)) {
          return new ResetConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_bottom_two_btn_layout is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/agent_home_business_data_item_0".equals(tag)) {
          return new ExamineDefaultSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_business_data_item is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/agent_home_changemake_screen_act_0".equals(tag)) {
          return new SnInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_changemake_screen_act is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/agent_home_changemarketingpolicy_0".equals(tag)) {
          // Index 50 closes block one, since 49 / 50 = 0; index 51 is handled in getBindingGroup2.
          return new RefreshRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_changemarketingpolicy is invalid. Received: " + tag);
      }
    }
    // Every index from 1 to 50 has a case above. Through getDataBinder this return is met only
    // when the method is called directly with an index outside its block.
    return null;
  }

  /**
   * Handles indexes 51 to 100 with the same exact-tag rule as the first block. A matching tag
   * gives a new binding, a mismatch throws with the received tag, and an index outside 51 to 100
   * falls to the final null.
   */
  public final ViewDataBinding getBindingGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first of this block, is agent_home_changemarketingpolicy_tab_act with
      // TabPagerBinding7. The only other TabPager class in the table is TabPagerBinding4 at index
      // 85.
      case 51: {
        if ("layout/agent_home_changemarketingpolicy_tab_act_0".equals(tag)) {
          return new TabPagerBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_changemarketingpolicy_tab_act is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/agent_home_changepolicyactivity_screen_act_0".equals(tag)) {
          return new SnBeginEndBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_changepolicyactivity_screen_act is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/agent_home_changepolicyactivity_tab_act_0".equals(tag)) {
          // TabViewPagerBinding serves agent_home_changepolicyactivity_tab_act, while
          // TabViewPagerBindingImpl at index 77 serves agent_home_dev_issued_tab_act; the two are
          // separate classes.
          return new TabViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_changepolicyactivity_tab_act is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/agent_home_contract_detail_act_0".equals(tag)) {
          return new ContractDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_contract_detail_act is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/agent_home_contract_detail_look_act_0".equals(tag)) {
          return new ContractPdfBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_contract_detail_look_act is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/agent_home_data_report_examine_screen_act_0".equals(tag)) {
          return new PolicyEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_report_examine_screen_act is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/agent_home_data_report_form_act_0".equals(tag)) {
          return new ReportPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_report_form_act is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/agent_home_data_report_transaction_screen_act_0".equals(tag)) {
          return new AgentInfoBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_report_transaction_screen_act is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/agent_home_data_screen_act_0".equals(tag)) {
          return new AgentInfoBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_screen_act is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/agent_home_data_thrid_screen_act_0".equals(tag)) {
          return new AgentNameRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_thrid_screen_act is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/agent_home_data_thridtripartiteincome_act_0".equals(tag)) {
          return new IncomeSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_data_thridtripartiteincome_act is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/agent_home_date_time_screen_act_0".equals(tag)) {
          return new DateRangeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_date_time_screen_act is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/agent_home_dev_binding_act_0".equals(tag)) {
          return new RefreshSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_binding_act is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/agent_home_dev_binding_list_item_0".equals(tag)) {
          // DeviceIssuedBindingImpl serves dev_binding_list_item here, and DeviceIssuedBinding at
          // index 80 serves dev_rebinding_list_item. DevIssuedBinding at index 83 is a third,
          // separate class.
          return new DeviceIssuedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_binding_list_item is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/agent_home_dev_binding_list_mer_query_item_0".equals(tag)) {
          return new DevSnBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_binding_list_mer_query_item is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/agent_home_dev_binding_mer_query_act_0".equals(tag)) {
          return new RecordSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_binding_mer_query_act is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/agent_home_dev_change_act_0".equals(tag)) {
          // TransactionListBinding here, TransactionListBinding2 at index 221 and
          // TransactionListBindingImpl at index 142 are three separate classes for three different
          // layouts.
          return new TransactionListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_change_act is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/agent_home_dev_change_act2_0".equals(tag)) {
          return new RecordListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_change_act2 is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/agent_home_dev_change_list_item_0".equals(tag)) {
          return new DeviceSnItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_change_list_item is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/agent_home_dev_change_screen_act_0".equals(tag)) {
          // SnInputBinding serves the dev_change screen layout, and SnInputBinding2 at index 84
          // serves the recovery organ screen layout.
          return new SnInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_change_screen_act is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/agent_home_dev_circulation_record_act_0".equals(tag)) {
          return new TabLayoutBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_circulation_record_act is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/agent_home_dev_circulation_record_detail_act_0".equals(tag)) {
          // DeviceListBinding2 belongs to the circulation record detail layout. The unsuffixed
          // DeviceListBinding sits at index 81 and DeviceListBinding3 at index 74.
          return new DeviceListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_circulation_record_detail_act is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/agent_home_dev_circulation_record_screen_act_0".equals(tag)) {
          // SnFormBinding2 is used here, in block two, while the unsuffixed SnFormBinding sits at
          // index 225 in getBindingGroup5.
          return new SnFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_circulation_record_screen_act is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/agent_home_dev_issued_act_0".equals(tag)) {
          return new DeviceListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_issued_act is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/agent_home_dev_issued_list_item_0".equals(tag)) {
          return new DevSnItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_issued_list_item is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/agent_home_dev_issued_screen_act_0".equals(tag)) {
          return new SnDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_issued_screen_act is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/agent_home_dev_issued_tab_act_0".equals(tag)) {
          return new TabViewPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_issued_tab_act is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/agent_home_dev_operation_results_act_0".equals(tag)) {
          return new OperFailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_operation_results_act is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/agent_home_dev_rebinding_act_0".equals(tag)) {
          return new RecordSearchAltBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_rebinding_act is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/agent_home_dev_rebinding_list_item_0".equals(tag)) {
          return new DeviceIssuedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_rebinding_list_item is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/agent_home_dev_recovery_act_0".equals(tag)) {
          return new DeviceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_recovery_act is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/agent_home_dev_recovery_agent_screen_act_0".equals(tag)) {
          return new SnEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_recovery_agent_screen_act is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/agent_home_dev_recovery_list_item_0".equals(tag)) {
          return new DevIssuedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_recovery_list_item is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/agent_home_dev_recovery_organ_screen_act_0".equals(tag)) {
          return new SnInputBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_recovery_organ_screen_act is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/agent_home_dev_recoverys_act_0".equals(tag)) {
          // TabPagerBinding4 binds agent_home_dev_recoverys_act, whose tag differs from
          // agent_home_dev_recovery_act at index 81 by one letter. The exact string comparison
          // tells the two apart.
          return new TabPagerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_recoverys_act is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/agent_home_dev_unbinding_act_0".equals(tag)) {
          return new RecordListSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_unbinding_act is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/agent_home_dev_unbinding_list_item_0".equals(tag)) {
          return new DeviceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_unbinding_list_item is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/agent_home_dev_unbinding_screen_act_0".equals(tag)) {
          return new SnInfoAgentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dev_unbinding_screen_act is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/agent_home_devlist_manager_act_0".equals(tag)) {
          return new ProductListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devlist_manager_act is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/agent_home_devlist_manager_detail_act_0".equals(tag)) {
          // DeviceDetailBindingImpl serves the devlist manager detail layout at index 90. The
          // unsuffixed DeviceDetailBinding serves agent_home_devmanager_act at index 92.
          return new DeviceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devlist_manager_detail_act is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/agent_home_devlist_manager_screen_act_0".equals(tag)) {
          return new DeviceInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devlist_manager_screen_act is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/agent_home_devmanager_act_0".equals(tag)) {
          return new DeviceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devmanager_act is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/agent_home_devmanager_list_item_0".equals(tag)) {
          return new DeviceBindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devmanager_list_item is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/agent_home_devmanagerchange_tab_act_0".equals(tag)) {
          // ViewPagerTabBinding2 is the only ViewPagerTab class constructed in the table, for
          // agent_home_devmanagerchange_tab_act.
          return new ViewPagerTabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_devmanagerchange_tab_act is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/agent_home_dialog_common_policy_info_list_item_0".equals(tag)) {
          // DeviceNameBinding serves the common policy info list item, and DeviceNameBinding2 at
          // index 97 serves the issued public list item.
          return new DeviceNameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_common_policy_info_list_item is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/agent_home_dialog_dev_change_result_list_item_0".equals(tag)) {
          return new FailureReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_change_result_list_item is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/agent_home_dialog_dev_issued_public_list_item_0".equals(tag)) {
          return new DeviceNameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_issued_public_list_item is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/agent_home_dialog_dev_issued_result_list_item_0".equals(tag)) {
          // FailureItemBinding serves the issued result list item. FailureItemBinding2 at index
          // 100 and FailureItemBinding3 at index 180 serve other result list layouts.
          return new FailureItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_issued_result_list_item is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/agent_home_dialog_dev_oper_result_list_item_0".equals(tag)) {
          // SnFailureBinding serves the oper result list item. SnFailureBinding2 serves the
          // unbinding result list item at index 101, which falls in the next block.
          return new SnFailureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_oper_result_list_item is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/agent_home_dialog_dev_recovery_result_list_item_0".equals(tag)) {
          // Index 100 is the last of this block, since 99 / 50 = 1. The next result list layout,
          // index 101, is handled by getBindingGroup3.
          return new FailureItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_recovery_result_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, and getDataBinder never sends such an index
    // here.
    return null;
  }

  /**
   * Handles indexes 101 to 150 under the same contract as the other group methods. All 50 indexes
   * of the block have a case, so the final null is met only through a direct call.
   */
  public final ViewDataBinding getBindingGroup3(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 reaches this method because (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/agent_home_dialog_dev_unbinding_result_list_item_0".equals(tag)) {
          return new SnFailureBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_dev_unbinding_result_list_item is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/agent_home_dialog_img_0".equals(tag)) {
          // agent_home_dialog_img takes AlertNoticeBinding; the tag must be
          // "layout/agent_home_dialog_img_0" exactly, with no other variant accepted.
          return new AlertNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_img is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/agent_home_dialog_mer_service_charge_transactiontype_pop_0".equals(tag)) {
          // TransactionTypeBindingImpl serves the merchant service charge transaction type pop
          // layout. The unsuffixed TransactionTypeBinding at index 105 serves
          // dialog_policy_pop_list_item. Suffixes 2 to 6 sit at indexes 108, 107, 110, 109 and
          // 177.
          return new TransactionTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_mer_service_charge_transactiontype_pop is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/agent_home_dialog_policy_activity_reward_deduct_layout_0".equals(tag)) {
          return new RewardDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_policy_activity_reward_deduct_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/agent_home_dialog_policy_pop_list_item_0".equals(tag)) {
          return new TransactionTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_policy_pop_list_item is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/agent_home_dialog_transaction_amount_pop_list_item_0".equals(tag)) {
          return new TransactionAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_transaction_amount_pop_list_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/agent_home_dialog_transactiontype_pop_0".equals(tag)) {
          // transactiontype_pop takes suffix 3 and transactiontype_pop2 at index 108 takes suffix
          // 2, so the layout without the 2 gets the higher binding suffix.
          return new TransactionTypeBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_transactiontype_pop is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/agent_home_dialog_transactiontype_pop2_0".equals(tag)) {
          return new TransactionTypeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_transactiontype_pop2 is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/agent_home_dialog_transactiontypr_pop_list_item_0".equals(tag)) {
          // transactiontypr_pop_list_item takes TransactionTypeBinding5 and list_item2 at index
          // 110 takes TransactionTypeBinding4; the pairing runs the same way as the two pop
          // layouts above.
          return new TransactionTypeBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_transactiontypr_pop_list_item is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/agent_home_dialog_transactiontypr_pop_list_item2_0".equals(tag)) {
          return new TransactionTypeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_transactiontypr_pop_list_item2 is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/agent_home_dialog_update_agent_nick_name_test2_0".equals(tag)) {
          return new AssessmentRewardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_dialog_update_agent_nick_name_test2 is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/agent_home_electcode_act_0".equals(tag)) {
          // QrCodeBinding serves agent_home_electcode_act, and QrCodeBinding2 at index 232 serves
          // agent_home_share_bill_mer_act.
          return new QrCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_electcode_act is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/agent_home_empty_data_layout_0".equals(tag)) {
          // EmptyViewBinding serves agent_home_empty_data_layout, while EmptyDataBinding at index
          // 170 serves agent_home_layout_horizontal_mores. Layout name and class name don't line
          // up here.
          return new EmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_empty_data_layout is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/agent_home_examine_cashlist_item_0".equals(tag)) {
          return new TypeAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_examine_cashlist_item is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/agent_home_fragment_account_revenue_0".equals(tag)) {
          return new RecordTopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_account_revenue is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/agent_home_fragment_account_tixian_0".equals(tag)) {
          return new WithdrawRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_account_tixian is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/agent_home_fragment_achievement_intro_0".equals(tag)) {
          return new RecordListBinding15(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_achievement_intro is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/agent_home_fragment_action_assessment_set_0".equals(tag)) {
          // ActionAssessmentBinding serves the assessment set fragment. ActionAssessmentBinding2
          // at index 119 serves its edit fragment, and ActionAssessmentBinding3 at index 24 sits
          // back in block one.
          return new ActionAssessmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_action_assessment_set is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/agent_home_fragment_action_assessment_set_edit_0".equals(tag)) {
          return new ActionAssessmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_action_assessment_set_edit is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/agent_home_fragment_basic_information_0".equals(tag)) {
          // MerchantInfoBinding serves the basic information fragment, and MerchantInfoBinding2 at
          // index 176 serves agent_home_mer_detail.
          return new MerchantInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_basic_information is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/agent_home_fragment_business_data_0".equals(tag)) {
          return new DataAnalysisBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_business_data is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/agent_home_fragment_change_marketing_policy_inde_0".equals(tag)) {
          return new RecordListBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_change_marketing_policy_inde is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/agent_home_fragment_change_marketing_policy_public_0".equals(tag)) {
          return new ListFabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_change_marketing_policy_public is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/agent_home_fragment_circulation_record_detail_item_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_circulation_record_detail_item is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/agent_home_fragment_circulation_record_in_0".equals(tag)) {
          return new RecordListBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_circulation_record_in is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/agent_home_fragment_circulation_record_in_item_0".equals(tag)) {
          return new RecoveryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_circulation_record_in_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/agent_home_fragment_circulation_record_out_0".equals(tag)) {
          return new RecordListBinding12(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_circulation_record_out is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/agent_home_fragment_circulation_record_out_item_0".equals(tag)) {
          return new RecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_circulation_record_out_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/agent_home_fragment_data_0".equals(tag)) {
          // HomeStatisticsBindingImpl serves agent_home_fragment_data, while HomeBinding at index
          // 137 serves agent_home_fragment_index.
          return new HomeStatisticsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_data is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/agent_home_fragment_data_report_examine_0".equals(tag)) {
          return new ProfitListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_data_report_examine is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/agent_home_fragment_data_report_income_0".equals(tag)) {
          // RecordSummaryBinding serves the income report fragment and RecordSummaryBinding2 the
          // transaction report fragment at index 132, next to each other in this block.
          return new RecordSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_data_report_income is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/agent_home_fragment_data_report_transaction_0".equals(tag)) {
          return new RecordSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_data_report_transaction is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/agent_home_fragment_dev_manager_issued_inde_0".equals(tag)) {
          // DeviceRecordBinding serves the issued inde fragment, and DeviceRecordBinding2 at index
          // 134 serves the issued public fragment.
          return new DeviceRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_dev_manager_issued_inde is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/agent_home_fragment_dev_manager_issued_public_0".equals(tag)) {
          return new DeviceRecordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_dev_manager_issued_public is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/agent_home_fragment_dev_recovery_agent_0".equals(tag)) {
          return new DevCountListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_dev_recovery_agent is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/agent_home_fragment_dev_recovery_organ_0".equals(tag)) {
          return new DevListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_dev_recovery_organ is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/agent_home_fragment_index_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_index is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/agent_home_fragment_market_policy_0".equals(tag)) {
          return new RecordFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_market_policy is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/agent_home_fragment_mer_service_charge_set_0".equals(tag)) {
          return new RecordHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_mer_service_charge_set is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/agent_home_fragment_mer_service_charge_set2_0".equals(tag)) {
          return new SettlementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_mer_service_charge_set2 is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/agent_home_fragment_mer_service_charge_set_mer_0".equals(tag)) {
          return new SearchRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_mer_service_charge_set_mer is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/agent_home_fragment_mer_service_charge_set_rule_0".equals(tag)) {
          // TransactionListBindingImpl is used for the set_rule fragment of the merchant service
          // charge screens, not for any dev_change layout.
          return new TransactionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_mer_service_charge_set_rule is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/agent_home_fragment_my_0".equals(tag)) {
          return new AccountHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_my is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/agent_home_fragment_policy_activity_set_0".equals(tag)) {
          // PrivateRateBinding serves the policy activity set fragment. trade_commission_set at
          // index 146 takes PrivateRateBinding3 and trade_commission_set2 at index 147 takes
          // PrivateRateBinding2.
          return new PrivateRateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_policy_activity_set is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/agent_home_fragment_policy_activity_set_edit_0".equals(tag)) {
          return new PolicyActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_policy_activity_set_edit is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/agent_home_fragment_trade_commission_set_0".equals(tag)) {
          return new PrivateRateBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_trade_commission_set is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/agent_home_fragment_trade_commission_set2_0".equals(tag)) {
          return new PrivateRateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_trade_commission_set2 is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/agent_home_fragment_value_added_service_set_0".equals(tag)) {
          // value_added_service_set takes VasProfitBinding2, value_added_service_set2 at index 149
          // takes the unsuffixed VasProfitBinding, and VasProfitBindingImpl serves
          // agent_home_updatevasprofit at index 243.
          return new VasProfitBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_value_added_service_set is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/agent_home_fragment_value_added_service_set2_0".equals(tag)) {
          return new VasProfitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_fragment_value_added_service_set2 is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/agent_home_horizontal_growth_title_item_0".equals(tag)) {
          // Index 150 closes this block, since 149 / 50 = 2.
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_horizontal_growth_title_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 150 passed by a direct call.
    return null;
  }

  /**
   * Handles indexes 151 to 200, including the run from 185 to 200 whose layouts sit out of
   * alphabetical order in the table. The case numbers match the table values, not the name order.
   */
  public final ViewDataBinding getBindingGroup4(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 151 reaches this method because (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/agent_home_horizontal_list_item_0".equals(tag)) {
          // horizontal_list_item gets NameNumberItemBinding and horizontal_list_item2 at index 152
          // gets NameNumberBinding.
          return new NameNumberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_horizontal_list_item is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/agent_home_horizontal_list_item2_0".equals(tag)) {
          return new NameNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_horizontal_list_item2 is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/agent_home_item_agenttotal_0".equals(tag)) {
          return new DayPerformanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_agenttotal is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/agent_home_item_message_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_message is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/agent_home_item_phone_confit_info_layout_0".equals(tag)) {
          // The three phone_confit_info layouts at indexes 155, 156 and 157 map to
          // LoginPhoneBinding, LoginBindingImpl and PhoneLoginBinding in that order.
          return new LoginPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_phone_confit_info_layout is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/agent_home_item_phone_confit_info_layout2_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_phone_confit_info_layout2 is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/agent_home_item_phone_confit_info_layout3_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_phone_confit_info_layout3 is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/agent_home_item_setting_policy_0".equals(tag)) {
          return new BrandPolicyItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_item_setting_policy is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/agent_home_layout_data_report_income_item_0".equals(tag)) {
          return new AmountRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_income_item is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/agent_home_layout_data_report_income_third_item_0".equals(tag)) {
          return new DateRevenueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_income_third_item is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/agent_home_layout_data_report_summary_item_0".equals(tag)) {
          return new RevenueSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_summary_item is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/agent_home_layout_data_report_summary_third_item_0".equals(tag)) {
          // TotalRevenueBinding serves the summary third item, and TotalRevenueBinding2 at index
          // 164 serves the trans two item.
          return new TotalRevenueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_summary_third_item is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/agent_home_layout_data_report_trans_item_0".equals(tag)) {
          return new RecordTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_trans_item is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/agent_home_layout_data_report_trans_two_item_0".equals(tag)) {
          return new TotalRevenueBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_trans_two_item is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/agent_home_layout_data_report_transaction_item_0".equals(tag)) {
          return new PlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_transaction_item is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/agent_home_layout_data_report_two_item_0".equals(tag)) {
          // RevenueItemBinding here and RevenueItemBindingImpl at index 168 are separate classes,
          // for two_item and transaction_summary_item.
          return new RevenueItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_two_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/agent_home_layout_data_report_two_item2_0".equals(tag)) {
          return new ForecastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_report_two_item2 is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/agent_home_layout_data_transaction_summary_item_0".equals(tag)) {
          return new RevenueItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_data_transaction_summary_item is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/agent_home_layout_home_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_home_banner is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/agent_home_layout_horizontal_mores_0".equals(tag)) {
          // agent_home_layout_horizontal_mores is bound by EmptyDataBinding, a different class
          // from EmptyViewBinding at index 113.
          return new EmptyDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_horizontal_mores is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/agent_home_layout_mernameger_detail_bang_dev_list_0".equals(tag)) {
          return new HardwareBindBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_mernameger_detail_bang_dev_list is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/agent_home_layout_mernameger_detail_scan_list_item_0".equals(tag)) {
          return new ScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_mernameger_detail_scan_list_item is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/agent_home_layout_mernameger_detail_service_rate_list_0".equals(tag)) {
          return new PayTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_mernameger_detail_service_rate_list is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/agent_home_layout_mernameger_detail_transaction_type_list_0".equals(tag)) {
          return new PayTypeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_layout_mernameger_detail_transaction_type_list is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/agent_home_marketing_policy_item_0".equals(tag)) {
          // DevSnBinding2 serves agent_home_marketing_policy_item. The unsuffixed DevSnBinding
          // sits at index 212 and DevSnBinding3 at index 65.
          return new DevSnBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_marketing_policy_item is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/agent_home_mer_detail_0".equals(tag)) {
          return new MerchantInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_detail is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/agent_home_mer_manager_rate_0".equals(tag)) {
          return new TransactionTypeBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_manager_rate is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/agent_home_mer_service_charge_edit_item_item_edit_list_0".equals(tag)) {
          return new GroupTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_edit_item_item_edit_list is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/agent_home_mer_service_charge_set_list_item_0".equals(tag)) {
          return new MerchantItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_set_list_item is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/agent_home_mer_service_charge_set_result_list_item_0".equals(tag)) {
          return new FailureItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_set_result_list_item is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/agent_home_mer_service_charge_set_results_act_0".equals(tag)) {
          return new ActivityOperFailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_set_results_act is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/agent_home_mer_service_charge_set_rule_act_0".equals(tag)) {
          return new ActivationRuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_set_rule_act is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/agent_home_mer_service_charge_set_rule_list_item_0".equals(tag)) {
          return new MerChargeSetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_set_rule_list_item is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/agent_home_mer_service_charge_sets_act_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mer_service_charge_sets_act is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/agent_home_daltator_act_0".equals(tag)) {
          // Index 185 starts the out-of-order run. RecordSearchBinding2 here goes with the
          // unsuffixed RecordSearchBinding at index 66 and RecordSearchBinding3 at index 214, and
          // RecordSearchAltBinding at index 79 is separate.
          return new RecordSearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_act is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/agent_home_daltator_add_setmeal_0".equals(tag)) {
          return new SetMealEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_add_setmeal is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/agent_home_daltator_audit_records_act_0".equals(tag)) {
          return new BandDevListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_audit_records_act is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/agent_home_daltator_audit_records_list_item_0".equals(tag)) {
          return new AuditDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_audit_records_list_item is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/agent_home_daltator_change_records_act_0".equals(tag)) {
          return new BandDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_change_records_act is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/agent_home_daltator_change_records_list_item_0".equals(tag)) {
          return new TransRateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_change_records_list_item is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/agent_home_daltator_collectfees_item_0".equals(tag)) {
          return new CollectFeesItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_collectfees_item is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/agent_home_daltator_collectfees_records_0".equals(tag)) {
          return new CollectFeesRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_collectfees_records is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/agent_home_daltator_customflowfeelist_0".equals(tag)) {
          return new FlowFeeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_customflowfeelist is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/agent_home_daltator_detail_act_0".equals(tag)) {
          return new TabLayoutBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_detail_act is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/agent_home_daltator_include_setmeal_item_0".equals(tag)) {
          // CollectFeesBinding2 serves the include setmeal item at index 195, and the unsuffixed
          // CollectFeesBinding serves the ll_vanflow item at index 198.
          return new CollectFeesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_include_setmeal_item is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/agent_home_daltator_item_list_0".equals(tag)) {
          return new ChannelInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_item_list is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/agent_home_daltator_item_list2_0".equals(tag)) {
          return new ChannelMerchantBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_item_list2 is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/agent_home_daltator_ll_vanflow_item_0".equals(tag)) {
          return new CollectFeesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_ll_vanflow_item is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/agent_home_daltator_screen_act_0".equals(tag)) {
          // AgentInfoBinding2 is the only member of the AgentInfoBinding set constructed in this
          // block.
          return new AgentInfoBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_screen_act is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/agent_home_daltator_setmealdetail_0".equals(tag)) {
          // Index 200 closes this block, since 199 / 50 = 3; index 201 moves to getBindingGroup5.
          return new SetMealDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_daltator_setmealdetail is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 151 to 200 passed by a direct call.
    return null;
  }

  /**
   * Handles indexes 201 to 249. The block has room for 250, but the table stops at 249. An index
   * of 250 would also be sent here by getDataBinder, find no case and return null.
   */
  public final ViewDataBinding getBindingGroup5(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 201 reaches this method because (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/agent_home_modifysettlementcosts_0".equals(tag)) {
          return new MerRateSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_modifysettlementcosts is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/agent_home_modifysettlementcosts2_0".equals(tag)) {
          return new WithdrawRateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_modifysettlementcosts2 is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/agent_home_my_agrement_act_0".equals(tag)) {
          return new RecordToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_my_agrement_act is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/agent_home_my_agrement_look_act_0".equals(tag)) {
          // ContractBinding serves agent_home_my_agrement_look_act, and ContractBinding2 at index
          // 206 serves agent_home_mycontract_screen_act.
          return new ContractBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_my_agrement_look_act is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/agent_home_myagentpolicylist_fragment_0".equals(tag)) {
          // ProductListBinding2 serves the agent policy list fragment. The unsuffixed class sits
          // at index 210, ProductListBinding3 at index 89 and ProductListBinding4 at index 208.
          return new ProductListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_myagentpolicylist_fragment is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/agent_home_mycontract_screen_act_0".equals(tag)) {
          return new ContractBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mycontract_screen_act is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/agent_home_mycontrct_act_0".equals(tag)) {
          return new RecordListBinding13(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mycontrct_act is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/agent_home_mycreatepolicylist_fragment_0".equals(tag)) {
          return new ProductListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mycreatepolicylist_fragment is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/agent_home_myinfo_act_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_myinfo_act is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/agent_home_mypolicylist_act_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mypolicylist_act is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/agent_home_mypolicylist_act2_0".equals(tag)) {
          return new TabLayoutPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_mypolicylist_act2 is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/agent_home_policy_activity_item_0".equals(tag)) {
          return new DevSnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policy_activity_item is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/agent_home_policydetail_0".equals(tag)) {
          // PolicyDetailBinding serves agent_home_policydetail and PolicyDetailBinding2 the
          // template detail at index 218. PolicyTemplateBinding and PolicyTemplateBinding2 serve
          // the template add and update layouts at indexes 215 and 219.
          return new PolicyDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policydetail is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/agent_home_policytemplate_act_0".equals(tag)) {
          return new RecordSearchBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_act is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/agent_home_policytemplate_add_act_0".equals(tag)) {
          return new PolicyTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_add_act is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/agent_home_policytemplate_chose_policy_list_0".equals(tag)) {
          return new TemplateManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_chose_policy_list is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/agent_home_policytemplate_chose_policy_list2_0".equals(tag)) {
          return new RecordListSimpleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_chose_policy_list2 is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/agent_home_policytemplate_detail_act_0".equals(tag)) {
          return new PolicyDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_detail_act is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/agent_home_policytemplate_update_act_0".equals(tag)) {
          return new PolicyTemplateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_policytemplate_update_act is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/agent_home_set_amount_pass_act_0".equals(tag)) {
          // set_amount_pass_act gets LoginPwdBinding. update_amount_pass_act at index 240 gets
          // ModifyPasswordBinding, and update_login_pass_act at index 241 gets
          // ChangePasswordBinding.
          return new LoginPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_amount_pass_act is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/agent_home_set_brandservicefee_act_0".equals(tag)) {
          return new TransactionListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_brandservicefee_act is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/agent_home_set_brandservicefee_results_act_0".equals(tag)) {
          return new OperationResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_brandservicefee_results_act is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/agent_home_set_login_phone_act_0".equals(tag)) {
          return new MainFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_login_phone_act is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/agent_home_set_marketing_policy_0".equals(tag)) {
          return new RecordListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_marketing_policy is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/agent_home_set_marketing_policy_act_0".equals(tag)) {
          // The unsuffixed SnFormBinding serves agent_home_set_marketing_policy_act;
          // SnFormBinding2 is at index 73 in block two.
          return new SnFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_marketing_policy_act is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/agent_home_set_marketing_policy_item_0".equals(tag)) {
          // DevSnItemBinding serves set_marketing_policy_item, and DevSnItemBinding2 at index 75
          // serves dev_issued_list_item.
          return new DevSnItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_marketing_policy_item is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/agent_home_set_mer_brandserfee_item_0".equals(tag)) {
          return new MerCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_set_mer_brandserfee_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/agent_home_setting_act_0".equals(tag)) {
          return new SettingsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_setting_act is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/agent_home_setting_policy_0".equals(tag)) {
          return new SetPolicyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_setting_policy is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/agent_home_settlecardmanager_0".equals(tag)) {
          return new SettleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_settlecardmanager is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/agent_home_share_bill_act_0".equals(tag)) {
          return new ProfileBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_share_bill_act is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/agent_home_share_bill_mer_act_0".equals(tag)) {
          return new QrCodeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_share_bill_mer_act is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/agent_home_test_act_0".equals(tag)) {
          return new ButtonPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_test_act is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/agent_home_test_update_ip_0".equals(tag)) {
          return new ServerUrlSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_test_update_ip is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/agent_home_top_step_layout_0".equals(tag)) {
          return new StepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_top_step_layout is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/agent_home_topview_0".equals(tag)) {
          return new AccountRevenueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_topview is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/agent_home_tradedetail_0".equals(tag)) {
          return new TradeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_tradedetail is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/agent_home_tradefilter_option_chose_act_0".equals(tag)) {
          return new TradeFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_tradefilter_option_chose_act is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/agent_home_tradequery_0".equals(tag)) {
          return new TradeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_tradequery is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/agent_home_update_amount_pass_act_0".equals(tag)) {
          return new ModifyPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_update_amount_pass_act is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/agent_home_update_login_pass_act_0".equals(tag)) {
          return new ChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_update_login_pass_act is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/agent_home_update_login_phone_act_0".equals(tag)) {
          return new ConfirmInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_update_login_phone_act is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/agent_home_updatevasprofit_0".equals(tag)) {
          // VasProfitBindingImpl completes the three VasProfit classes, alongside
          // VasProfitBinding2 at index 148 and VasProfitBinding at index 149.
          return new VasProfitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_updatevasprofit is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/agent_home_updatevasprofit_item_0".equals(tag)) {
          return new FirstCostFeesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_updatevasprofit_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/agent_home_view_drop_down_layout_0".equals(tag)) {
          // view_drop_down_layout takes TotalAmountBinding and view_drop_down_layout2 at index 246
          // takes FilterBinding.
          return new TotalAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_view_drop_down_layout is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/agent_home_view_drop_down_layout2_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_view_drop_down_layout2 is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/agent_home_view_hint_layout_0".equals(tag)) {
          // view_hint_layout takes SingleWordRemarkBinding and view_hint_one_layout at index 248
          // takes RemarkBinding.
          return new SingleWordRemarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_view_hint_layout is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/agent_home_view_hint_one_layout_0".equals(tag)) {
          return new RemarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_view_hint_one_layout is invalid. Received: " + tag);
      }
      case 249: {
        // Index 249 is the highest entry in layoutIds; no layout maps to 250 or above.
        if ("layout/agent_home_view_search_layout_0".equals(tag)) {
          return new EditInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for agent_home_view_search_layout is invalid. Received: " + tag);
      }
    }
    // Reached for an index outside 201 to 249, which from getDataBinder means only 250.
    return null;
  }

  /**
   * Returns the R.layout id for a root tag "layout/<name>_0" of a layout in this table, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects a null tag and any tag not shaped like the root tags the group methods accept.
    // Because "/" differs from "_", a tag that passes both checks has at least nine characters, so
    // the substring bounds below can't cross. Tags ending in another suffix such as "_1" give 0
    // here, consistent with the group methods accepting only "_0".
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the seven characters of "layout/" and the trailing "_0": "layout/agent_home_act_0"
      // becomes "agent_home_act". That name is read as a public static int field of R.layout, and
      // getInt(null) works because the field is static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The reflected id is kept only if this mapper's table knows it; a name that exists in
      // R.layout without an entry here gives 0. For agent_home_act the table holds index 10, and
      // the R id itself is returned, not 10.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 has a name here, "_all"; every other id returns null, so this mapper
    // supplies no other variable names.
    return localId == 0 ? "_all" : null;
  }
}
