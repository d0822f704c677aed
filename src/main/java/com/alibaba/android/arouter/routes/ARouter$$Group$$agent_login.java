/*
 * Adds two login-module screens, password recovery and user login, to the route map under group
 * agent_login; loadInto only writes these entries and keeps no state.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_login.ui.FindPwdAct;
import cn.albeza.agent_login.ui.UserLoginAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$agent_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A lookup must use this exact, case-sensitive key; the lower-cased path inside the RouteMeta
    // is a separate string.
    atlas.put("/agent_login/FindPwdAct", RouteMeta.build(RouteType.ACTIVITY, FindPwdAct.class, "/agent_login/findpwdact", "agent_login", null, -1, -2147483648));
    atlas.put("/agent_login/UserLoginAct", RouteMeta.build(RouteType.ACTIVITY, UserLoginAct.class, "/agent_login/userloginact", "agent_login", null, -1, -2147483648));
  }
}
