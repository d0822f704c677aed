/*
 * Fills a caller-supplied map with eleven route group names, each keyed to the group class with
 * the matching name, through the IRouteRoot loadInto method.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$agent_home implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already stored under a key, so when two roots register the same
    // group name, whichever root loads last wins.
    routes.put("accountdetails", ARouter$$Group$$accountdetails.class);
    routes.put("agent_home", ARouter$$Group$$agent_home.class);
    routes.put("agent_my", ARouter$$Group$$agent_my.class);
    routes.put("agentmanageract", ARouter$$Group$$agentmanageract.class);
    routes.put("contract", ARouter$$Group$$contract.class);
    routes.put("data", ARouter$$Group$$data.class);
    routes.put("devices", ARouter$$Group$$devices.class);
    routes.put("devmanageract", ARouter$$Group$$devmanageract.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("mermanageract", ARouter$$Group$$mermanageract.class);
    routes.put("policytemplate", ARouter$$Group$$policytemplate.class);
  }
}
