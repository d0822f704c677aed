/*
 * Registers one activity, the message screen from the agent_home message package, under group
 * devices. Its key /devices/MessageAct maps to the stored path /devices/messageact, and loadInto
 * keeps no state.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.message.MessageAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$devices implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/devices/MessageAct", RouteMeta.build(RouteType.ACTIVITY, MessageAct.class, "/devices/messageact", "devices", null, -1, -2147483648));
  }
}
