/*
 * Registers a single activity, the token-error screen from the login module, under group config.
 * Its key is the three-segment /config/path/TokenErrorAct, and its stored path is that key in
 * lower case.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_login.ui.TokenErrorAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/config/path/TokenErrorAct", RouteMeta.build(RouteType.ACTIVITY, TokenErrorAct.class, "/config/path/tokenerroract", "config", null, -1, -2147483648));
  }
}
