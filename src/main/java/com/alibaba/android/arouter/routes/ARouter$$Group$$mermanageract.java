/*
 * Registers eleven Activity destinations under the mermanageract group. All of their classes are
 * imported from the daltator package. loadInto writes each key and its RouteMeta into the router's
 * map. Several stored paths are not simply the lowercase key, so a maintainer must treat the key
 * string as the only lookup name. The class holds no state, and calling loadInto again rewrites
 * the same entries.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.daltator.AddSetMealDetailAct;
import cn.albeza.agent_home.ui.daltator.CollectFeesRecordsAct;
import cn.albeza.agent_home.ui.daltator.CustomFlowFeeListAct;
import cn.albeza.agent_home.ui.daltator.MerDetailAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorAuditRecordsAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorChangeRecordsAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorDetailAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorMerRateAct;
import cn.albeza.agent_home.ui.daltator.DaltaTorScreenAct;
import cn.albeza.agent_home.ui.daltator.SetMealDetailAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The group string for every entry is mermanageract, which matches the key prefix. ARouter needs
 * that match to find this class from a path.
 */
public class ARouter$$Group$$mermanageract implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mermanageract/AddSetMealDetailAct", RouteMeta.build(RouteType.ACTIVITY, AddSetMealDetailAct.class, "/mermanageract/addsetmealdetailact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/CollectFeesRecordsAct", RouteMeta.build(RouteType.ACTIVITY, CollectFeesRecordsAct.class, "/mermanageract/collectfeesrecordsact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/CustomFlowFeeListAct", RouteMeta.build(RouteType.ACTIVITY, CustomFlowFeeListAct.class, "/mermanageract/customflowfeelistact", "mermanageract", null, -1, -2147483648));
    // MerDetailAct comes from the daltator package, yet it is reached only through the
    // /mermanageract/ prefix.
    atlas.put("/mermanageract/MerDetailAct", RouteMeta.build(RouteType.ACTIVITY, MerDetailAct.class, "/mermanageract/merdetailact", "mermanageract", null, -1, -2147483648));
    // The key ends in DaltaTorAct, but the stored path is /mermanageract/mermanageract, which is
    // not the key in lowercase. Lookups match the key, so renaming the stored path alone changes
    // no navigation.
    atlas.put("/mermanageract/DaltaTorAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorAct.class, "/mermanageract/mermanageract", "mermanageract", null, -1, -2147483648));
    // From here the DaltaTor keys store paths that begin with mermanager. Callers must still use
    // the DaltaTor spelling of the key.
    atlas.put("/mermanageract/DaltaTorAuditRecordsAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorAuditRecordsAct.class, "/mermanageract/mermanagerauditrecordsact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/DaltaTorChangeRecordsAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorChangeRecordsAct.class, "/mermanageract/mermanagerchangerecordsact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/DaltaTorDetailAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorDetailAct.class, "/mermanageract/mermanagerdetailact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/DaltaTorMerRateAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorMerRateAct.class, "/mermanageract/mermanagermerrateact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/DaltaTorScreenAct", RouteMeta.build(RouteType.ACTIVITY, DaltaTorScreenAct.class, "/mermanageract/mermanagerscreenact", "mermanageract", null, -1, -2147483648));
    atlas.put("/mermanageract/SetMealDetailAct", RouteMeta.build(RouteType.ACTIVITY, SetMealDetailAct.class, "/mermanageract/setmealdetailact", "mermanageract", null, -1, -2147483648));
  }
}
