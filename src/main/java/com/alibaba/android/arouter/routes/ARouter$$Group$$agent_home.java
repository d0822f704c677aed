/*
 * Fills the caller's route map with eight activity routes under the agent_home group: the home
 * screen, three trade screens, two melnetix screens and two test screens. loadInto holds no state
 * and only puts entries. Map.put replaces any existing value for the same key, so calling it twice
 * still leaves these same eight entries.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.HomeAct;
import cn.albeza.agent_home.ui.TestAct;
import cn.albeza.agent_home.ui.home.TradeFilterAct;
import cn.albeza.agent_home.ui.home.TradeQueryAct;
import cn.albeza.agent_home.ui.home.TradeRecordDetailAct;
import cn.albeza.agent_home.ui.melnetix.MelneTixAct;
import cn.albeza.agent_home.ui.melnetix.MelneTixMerAct;
import cn.albeza.agent_home.ui.updateip.TestUpdateIpAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for "agent_home". Entries from the home, melnetix and updateip packages all land
 * here because the group comes from the first path segment, not the Java package.
 */
public class ARouter$$Group$$agent_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/agent_home/HomeAct", RouteMeta.build(RouteType.ACTIVITY, HomeAct.class, "/agent_home/homeact", "agent_home", null, -1, -2147483648));
    // For this route and the next, the stored path is not the key in lower case. The key ends in
    // MelneTixAct or MelneTixMerAct, while the RouteMeta records sharebillact or sharebillmeract.
    // Code that reads the path back therefore sees a different string from the one used to look it
    // up.
    atlas.put("/agent_home/MelneTixAct", RouteMeta.build(RouteType.ACTIVITY, MelneTixAct.class, "/agent_home/sharebillact", "agent_home", null, -1, -2147483648));
    atlas.put("/agent_home/MelneTixMerAct", RouteMeta.build(RouteType.ACTIVITY, MelneTixMerAct.class, "/agent_home/sharebillmeract", "agent_home", null, -1, -2147483648));
    atlas.put("/agent_home/TestAct", RouteMeta.build(RouteType.ACTIVITY, TestAct.class, "/agent_home/testact", "agent_home", null, -1, -2147483648));
    atlas.put("/agent_home/TradeFilterAct", RouteMeta.build(RouteType.ACTIVITY, TradeFilterAct.class, "/agent_home/tradefilteract", "agent_home", null, -1, -2147483648));
    atlas.put("/agent_home/TradeQueryAct", RouteMeta.build(RouteType.ACTIVITY, TradeQueryAct.class, "/agent_home/tradequeryact", "agent_home", null, -1, -2147483648));
    atlas.put("/agent_home/TradeRecordDetailAct", RouteMeta.build(RouteType.ACTIVITY, TradeRecordDetailAct.class, "/agent_home/traderecorddetailact", "agent_home", null, -1, -2147483648));
    // Unlike the other keys here, this one has three segments and is already all lower case, so
    // the key and the stored path are identical. The middle segment "path" is part of the key and
    // does not form a separate group.
    atlas.put("/agent_home/path/updateip", RouteMeta.build(RouteType.ACTIVITY, TestUpdateIpAct.class, "/agent_home/path/updateip", "agent_home", null, -1, -2147483648));
  }
}
