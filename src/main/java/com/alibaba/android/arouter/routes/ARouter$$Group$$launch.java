/*
 * Registers the three Activities of the launch group by writing their RouteMeta entries into the
 * map given to loadInto. Keys keep their mixed case, while the stored paths are lowercase.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.launch.AdvertPageAct;
import cn.albeza.agent_home.ui.launch.GuidePageAct;
import cn.albeza.agent_home.ui.launch.SplashAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Uses the same defaults as every route here: null parameter types, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/launch/AdvertPageAct", RouteMeta.build(RouteType.ACTIVITY, AdvertPageAct.class, "/launch/advertpageact", "launch", null, -1, -2147483648));
    atlas.put("/launch/GuidePageAct", RouteMeta.build(RouteType.ACTIVITY, GuidePageAct.class, "/launch/guidepageact", "launch", null, -1, -2147483648));
    atlas.put("/launch/SplashAct", RouteMeta.build(RouteType.ACTIVITY, SplashAct.class, "/launch/splashact", "launch", null, -1, -2147483648));
  }
}
