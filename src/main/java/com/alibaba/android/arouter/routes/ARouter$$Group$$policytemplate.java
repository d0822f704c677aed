/*
 * Registers twenty-one Activity destinations under the policytemplate group. They come from two
 * packages: devmanager and policytemplate. loadInto writes each key and its RouteMeta into the
 * router's route table. Each key's first segment and each group string are policytemplate, so all
 * of these classes, including the devmanager ones, load together when any path in this group is
 * first opened. Some keys differ from their stored paths or class names, so the key string is the
 * contract callers depend on. The class keeps nothing between calls.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyAct;
import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyScreenAct;
import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyTabAct;
import cn.albeza.agent_home.ui.devmanager.ChangePolicyActivityScreenAct;
import cn.albeza.agent_home.ui.devmanager.ChangePolicyActivityTabAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerChangeTabAct;
import cn.albeza.agent_home.ui.devmanager.SetMarketingPolicyAct;
import cn.albeza.agent_home.ui.devmanager.SetMarketingPolicyScreenAct;
import cn.albeza.agent_home.ui.policytemplate.AutoAdjustProfitAct;
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetResultsAct;
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetRuleAct;
import cn.albeza.agent_home.ui.policytemplate.RalbeRiaSetsAct;
import cn.albeza.agent_home.ui.policytemplate.ModifySettlementCosts2Act;
import cn.albeza.agent_home.ui.policytemplate.ModifySettlementCostsAct;
import cn.albeza.agent_home.ui.policytemplate.PolicyDetailAct;
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateAct;
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateAddAct;
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct;
import cn.albeza.agent_home.ui.policytemplate.PolicyUpdateAct;
import cn.albeza.agent_home.ui.policytemplate.SettingPolicyAct;
import cn.albeza.agent_home.ui.policytemplate.UpdateVasProfitAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Every entry's group is policytemplate, including the classes imported from the devmanager
 * package. That lets the router find this class from the shared path prefix.
 */
public class ARouter$$Group$$policytemplate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/policytemplate/AutoAdjustProfitAct", RouteMeta.build(RouteType.ACTIVITY, AutoAdjustProfitAct.class, "/policytemplate/autoadjustprofitact", "policytemplate", null, -1, -2147483648));
    // ChangeMarketingPolicyAct lives in the devmanager package but is registered here. A caller
    // must open it with the /policytemplate/ prefix, not /devmanageract/, or the lookup finds no
    // entry.
    atlas.put("/policytemplate/ChangeMarketingPolicyAct", RouteMeta.build(RouteType.ACTIVITY, ChangeMarketingPolicyAct.class, "/policytemplate/changemarketingpolicyact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/ChangeMarketingPolicyScreenAct", RouteMeta.build(RouteType.ACTIVITY, ChangeMarketingPolicyScreenAct.class, "/policytemplate/changemarketingpolicyscreenact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/ChangeMarketingPolicyTabAct", RouteMeta.build(RouteType.ACTIVITY, ChangeMarketingPolicyTabAct.class, "/policytemplate/changemarketingpolicytabact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/ChangePolicyActivityScreenAct", RouteMeta.build(RouteType.ACTIVITY, ChangePolicyActivityScreenAct.class, "/policytemplate/changepolicyactivityscreenact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/ChangePolicyActivityTabAct", RouteMeta.build(RouteType.ACTIVITY, ChangePolicyActivityTabAct.class, "/policytemplate/changepolicyactivitytabact", "policytemplate", null, -1, -2147483648));
    // DevManagerChangeTabAct is likewise a devmanager class reachable only under /policytemplate/.
    // DevManagerChangeAct, by contrast, sits in the devmanageract group.
    atlas.put("/policytemplate/DevManagerChangeTabAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerChangeTabAct.class, "/policytemplate/devmanagerchangetabact", "policytemplate", null, -1, -2147483648));
    // The three RalbeRiaSet keys starting here store paths spelled merservicechargeset…. The
    // stored path is not the key in lowercase, so any code that builds the path from a class name
    // must use the RalbeRiaSet key form.
    atlas.put("/policytemplate/RalbeRiaSetResultsAct", RouteMeta.build(RouteType.ACTIVITY, RalbeRiaSetResultsAct.class, "/policytemplate/merservicechargesetresultsact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/RalbeRiaSetRuleAct", RouteMeta.build(RouteType.ACTIVITY, RalbeRiaSetRuleAct.class, "/policytemplate/merservicechargesetruleact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/RalbeRiaSetsAct", RouteMeta.build(RouteType.ACTIVITY, RalbeRiaSetsAct.class, "/policytemplate/merservicechargesetsact", "policytemplate", null, -1, -2147483648));
    // ModifySettlementCosts2Act and ModifySettlementCostsAct on the next line are separate keys
    // for separate classes. The digit alone selects between them.
    atlas.put("/policytemplate/ModifySettlementCosts2Act", RouteMeta.build(RouteType.ACTIVITY, ModifySettlementCosts2Act.class, "/policytemplate/modifysettlementcosts2act", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/ModifySettlementCostsAct", RouteMeta.build(RouteType.ACTIVITY, ModifySettlementCostsAct.class, "/policytemplate/modifysettlementcostsact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/PolicyDetailAct", RouteMeta.build(RouteType.ACTIVITY, PolicyDetailAct.class, "/policytemplate/policydetailact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/PolicyTemplateAct", RouteMeta.build(RouteType.ACTIVITY, PolicyTemplateAct.class, "/policytemplate/policytemplateact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/PolicyTemplateAddAct", RouteMeta.build(RouteType.ACTIVITY, PolicyTemplateAddAct.class, "/policytemplate/policytemplateaddact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/PolicyTemplateDetailAct", RouteMeta.build(RouteType.ACTIVITY, PolicyTemplateDetailAct.class, "/policytemplate/policytemplatedetailact", "policytemplate", null, -1, -2147483648));
    // The key and stored path say PolicyTemplateUpdateAct, while the class is PolicyUpdateAct.
    // Navigation by the key name opens PolicyUpdateAct, and there is no key spelled
    // PolicyUpdateAct.
    atlas.put("/policytemplate/PolicyTemplateUpdateAct", RouteMeta.build(RouteType.ACTIVITY, PolicyUpdateAct.class, "/policytemplate/policytemplateupdateact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/SetMarketingPolicyAct", RouteMeta.build(RouteType.ACTIVITY, SetMarketingPolicyAct.class, "/policytemplate/setmarketingpolicyact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/SetMarketingPolicyScreenAct", RouteMeta.build(RouteType.ACTIVITY, SetMarketingPolicyScreenAct.class, "/policytemplate/setmarketingpolicyscreenact", "policytemplate", null, -1, -2147483648));
    atlas.put("/policytemplate/SettingPolicyAct", RouteMeta.build(RouteType.ACTIVITY, SettingPolicyAct.class, "/policytemplate/settingpolicyact", "policytemplate", null, -1, -2147483648));
    // The final entry uses the same default arguments as the others: null parameter types,
    // priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/policytemplate/UpdateVasProfitAct", RouteMeta.build(RouteType.ACTIVITY, UpdateVasProfitAct.class, "/policytemplate/updatevasprofitact", "policytemplate", null, -1, -2147483648));
  }
}
