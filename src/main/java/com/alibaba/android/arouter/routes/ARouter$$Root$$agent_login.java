/*
 * Adds two group names, agent_login and config, to the caller's route map, each mapped to its
 * group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$agent_login implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("agent_login", ARouter$$Group$$agent_login.class);
    routes.put("config", ARouter$$Group$$config.class);
  }
}
