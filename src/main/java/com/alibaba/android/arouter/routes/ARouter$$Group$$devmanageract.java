/*
 * Registers twenty-three Activity destinations under the devmanageract group by writing into the
 * route table the router passes to loadInto. Each entry maps a mixed-case path key to a RouteMeta.
 * The RouteMeta holds the Activity class, a lowercase copy of the path, the group name and the
 * default route settings. The class keeps no state of its own. The entries exist only after the
 * router has called loadInto, and a destination is reached only by the exact key string written
 * here.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.devmanager.ChangeMarketingPolicyOperationResultsAct;
import cn.albeza.agent_home.ui.devmanager.DevListManagerAct;
import cn.albeza.agent_home.ui.devmanager.DevListManagerDetailAct;
import cn.albeza.agent_home.ui.devmanager.DevListManagerScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerBindingAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerBindingMerQueryAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerChangeAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerChangeScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerCirculationRecordAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerCirculationRecordDetailAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerCirculationRecordScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerIssuedAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerIssuedScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerIssuedTabAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerOperationResultsAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerRecoveryAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerRecoveryAgentScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerRecoveryOrganScreenAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerRecoverysAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerUnbindingAct;
import cn.albeza.agent_home.ui.devmanager.DevManagerUnbindingScreenAct;
import cn.albeza.agent_home.ui.devmanager.ElectCodeAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Holds the paths whose first segment is devmanageract. The group string inside every RouteMeta
 * must equal that segment, because ARouter decides which group to load from the first segment of
 * the path being opened.
 */
public class ARouter$$Group$$devmanageract implements IRouteGroup {
  /**
   * Adds one entry per destination with Map.put. Calling it again overwrites the same keys with
   * equal values, and any existing key with the same string would be replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Argument trace for this entry: route type ACTIVITY, the target class, the stored path (the
    // key in lowercase), group devmanageract, null because no parameter-type map is attached,
    // priority -1 and extra -2147483648 (Integer.MIN_VALUE), which are the @Route annotation's
    // defaults. A lookup of "/devmanageract/ChangeMarketingPolicyOperationResultsAct" finds this
    // entry. The lowercase form is not a key in this map, since String keys compare
    // case-sensitively.
    atlas.put("/devmanageract/ChangeMarketingPolicyOperationResultsAct", RouteMeta.build(RouteType.ACTIVITY, ChangeMarketingPolicyOperationResultsAct.class, "/devmanageract/changemarketingpolicyoperationresultsact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevListManagerAct", RouteMeta.build(RouteType.ACTIVITY, DevListManagerAct.class, "/devmanageract/devlistmanageract", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevListManagerDetailAct", RouteMeta.build(RouteType.ACTIVITY, DevListManagerDetailAct.class, "/devmanageract/devlistmanagerdetailact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevListManagerScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevListManagerScreenAct.class, "/devmanageract/devlistmanagerscreenact", "devmanageract", null, -1, -2147483648));
    // The last segment in lowercase equals the group name, so the stored path reads
    // /devmanageract/devmanageract. The key still keeps the mixed-case DevManagerAct, and that key
    // is what a lookup must use.
    atlas.put("/devmanageract/DevManagerAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerAct.class, "/devmanageract/devmanageract", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerBindingAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerBindingAct.class, "/devmanageract/devmanagerbindingact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerBindingMerQueryAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerBindingMerQueryAct.class, "/devmanageract/devmanagerbindingmerqueryact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerChangeAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerChangeAct.class, "/devmanageract/devmanagerchangeact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerChangeScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerChangeScreenAct.class, "/devmanageract/devmanagerchangescreenact", "devmanageract", null, -1, -2147483648));
    // The three CirculationRecord keys starting here differ only in their suffix. Each must stay
    // unique, because a second put with the same key would replace the earlier RouteMeta.
    atlas.put("/devmanageract/DevManagerCirculationRecordAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerCirculationRecordAct.class, "/devmanageract/devmanagercirculationrecordact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerCirculationRecordDetailAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerCirculationRecordDetailAct.class, "/devmanageract/devmanagercirculationrecorddetailact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerCirculationRecordScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerCirculationRecordScreenAct.class, "/devmanageract/devmanagercirculationrecordscreenact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerIssuedAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerIssuedAct.class, "/devmanageract/devmanagerissuedact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerIssuedScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerIssuedScreenAct.class, "/devmanageract/devmanagerissuedscreenact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerIssuedTabAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerIssuedTabAct.class, "/devmanageract/devmanagerissuedtabact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerOperationResultsAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerOperationResultsAct.class, "/devmanageract/devmanageroperationresultsact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerRecoveryAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerRecoveryAct.class, "/devmanageract/devmanagerrecoveryact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerRecoveryAgentScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerRecoveryAgentScreenAct.class, "/devmanageract/devmanagerrecoveryagentscreenact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerRecoveryOrganScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerRecoveryOrganScreenAct.class, "/devmanageract/devmanagerrecoveryorganscreenact", "devmanageract", null, -1, -2147483648));
    // This key and DevManagerRecoveryAct three lines above differ by one letter and point at
    // different classes. A caller who drops the trailing s opens the other Activity.
    atlas.put("/devmanageract/DevManagerRecoverysAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerRecoverysAct.class, "/devmanageract/devmanagerrecoverysact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerUnbindingAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerUnbindingAct.class, "/devmanageract/devmanagerunbindingact", "devmanageract", null, -1, -2147483648));
    atlas.put("/devmanageract/DevManagerUnbindingScreenAct", RouteMeta.build(RouteType.ACTIVITY, DevManagerUnbindingScreenAct.class, "/devmanageract/devmanagerunbindingscreenact", "devmanageract", null, -1, -2147483648));
    // The class named here does not start with DevManager. It belongs to this group because of its
    // path prefix and group string, not because of its class name.
    atlas.put("/devmanageract/ElectCodeAct", RouteMeta.build(RouteType.ACTIVITY, ElectCodeAct.class, "/devmanageract/electcodeact", "devmanageract", null, -1, -2147483648));
  }
}
