/*
 * Registers seven data screens as activity routes under group data, all taken from the agent_home
 * data package. The atlas map passed in by the caller receives one entry per screen, and the class
 * keeps no state between calls.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.data.DataReportFormAct;
import cn.albeza.agent_home.ui.data.DataScreenAgentAct;
import cn.albeza.agent_home.ui.data.DataScreenThridAct;
import cn.albeza.agent_home.ui.data.DataTimeScreenAgentAct;
import cn.albeza.agent_home.ui.data.DataTimeScreenThridAct;
import cn.albeza.agent_home.ui.data.MelvoFenAct;
import cn.albeza.agent_home.ui.data.ThridTripartiteIncomeAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/data/DataReportFormAct", RouteMeta.build(RouteType.ACTIVITY, DataReportFormAct.class, "/data/datareportformact", "data", null, -1, -2147483648));
    atlas.put("/data/DataScreenAgentAct", RouteMeta.build(RouteType.ACTIVITY, DataScreenAgentAct.class, "/data/datascreenagentact", "data", null, -1, -2147483648));
    // The spelling Thrid is part of both the key and DataScreenThridAct's name, so a lookup must
    // use it exactly as written here.
    atlas.put("/data/DataScreenThridAct", RouteMeta.build(RouteType.ACTIVITY, DataScreenThridAct.class, "/data/datascreenthridact", "data", null, -1, -2147483648));
    atlas.put("/data/DataTimeScreenAgentAct", RouteMeta.build(RouteType.ACTIVITY, DataTimeScreenAgentAct.class, "/data/datatimescreenagentact", "data", null, -1, -2147483648));
    atlas.put("/data/DataTimeScreenThridAct", RouteMeta.build(RouteType.ACTIVITY, DataTimeScreenThridAct.class, "/data/datatimescreenthridact", "data", null, -1, -2147483648));
    // The key ends in MelvoFenAct, but the stored path is /data/incomeprequeryact rather than the
    // lower-cased key. A RouteMeta found under this key therefore reports a path that differs from
    // the key.
    atlas.put("/data/MelvoFenAct", RouteMeta.build(RouteType.ACTIVITY, MelvoFenAct.class, "/data/incomeprequeryact", "data", null, -1, -2147483648));
    atlas.put("/data/ThridTripartiteIncomeAct", RouteMeta.build(RouteType.ACTIVITY, ThridTripartiteIncomeAct.class, "/data/thridtripartiteincomeact", "data", null, -1, -2147483648));
  }
}
