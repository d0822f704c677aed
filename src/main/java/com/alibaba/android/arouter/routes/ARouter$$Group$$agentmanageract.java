/*
 * Puts nine agent- and institution-management screens into the route map under group
 * agentmanageract. They cover policy adding, choosing and updating, option pickers, and agent info
 * editing. The caller passes in the atlas map, and loadInto adds one RouteMeta per screen and
 * returns, keeping no fields or other state.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.agentmanager.AddPolicyAct;
import cn.albeza.agent_home.ui.agentmanager.AgentManagerAct;
import cn.albeza.agent_home.ui.agentmanager.AgentManagerDetailAct;
import cn.albeza.agent_home.ui.agentmanager.AgentManagerUpdatePolicyAct;
import cn.albeza.agent_home.ui.agentmanager.ChosePolicyAct;
import cn.albeza.agent_home.ui.agentmanager.InstitutionManagerAct;
import cn.albeza.agent_home.ui.agentmanager.InstitutionOptionChoseAct;
import cn.albeza.agent_home.ui.agentmanager.OptionChoseAct;
import cn.albeza.agent_home.ui.agentmanager.UpdateAgentInfoAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The group name is the same as the lower-cased name of one of its screens, AgentManagerAct, so
 * that screen's stored path repeats the segment agentmanageract.
 */
public class ARouter$$Group$$agentmanageract implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/agentmanageract/AddPolicyAct", RouteMeta.build(RouteType.ACTIVITY, AddPolicyAct.class, "/agentmanageract/addpolicyact", "agentmanageract", null, -1, -2147483648));
    // The stored path /agentmanageract/agentmanageract has two identical segments: the first is
    // the group and the second is the lower-cased class name. The fourth argument repeats the
    // group separately.
    atlas.put("/agentmanageract/AgentManagerAct", RouteMeta.build(RouteType.ACTIVITY, AgentManagerAct.class, "/agentmanageract/agentmanageract", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/AgentManagerDetailAct", RouteMeta.build(RouteType.ACTIVITY, AgentManagerDetailAct.class, "/agentmanageract/agentmanagerdetailact", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/AgentManagerUpdatePolicyAct", RouteMeta.build(RouteType.ACTIVITY, AgentManagerUpdatePolicyAct.class, "/agentmanageract/agentmanagerupdatepolicyact", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/ChosePolicyAct", RouteMeta.build(RouteType.ACTIVITY, ChosePolicyAct.class, "/agentmanageract/chosepolicyact", "agentmanageract", null, -1, -2147483648));
    // InstitutionManagerAct and InstitutionOptionChoseAct share this group with the agent screens,
    // so loading the group registers both sets of screens together.
    atlas.put("/agentmanageract/InstitutionManagerAct", RouteMeta.build(RouteType.ACTIVITY, InstitutionManagerAct.class, "/agentmanageract/institutionmanageract", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/InstitutionOptionChoseAct", RouteMeta.build(RouteType.ACTIVITY, InstitutionOptionChoseAct.class, "/agentmanageract/institutionoptionchoseact", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/OptionChoseAct", RouteMeta.build(RouteType.ACTIVITY, OptionChoseAct.class, "/agentmanageract/optionchoseact", "agentmanageract", null, -1, -2147483648));
    atlas.put("/agentmanageract/UpdateAgentInfoAct", RouteMeta.build(RouteType.ACTIVITY, UpdateAgentInfoAct.class, "/agentmanageract/updateagentinfoact", "agentmanageract", null, -1, -2147483648));
  }
}
