/*
 * Registers the four account-detail screens as activity routes in group accountdetails. loadInto
 * writes one RouteMeta per screen into the atlas map that the caller passes in, keyed by path, so
 * a later lookup by path can resolve the activity class. The class holds no fields, so repeated
 * calls just redo the same puts.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.accountdetails.AccountDetailsAct;
import cn.albeza.agent_home.ui.accountdetails.AccountRevenueScreenAct;
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct;
import cn.albeza.agent_home.ui.accountdetails.AccountTixianScreenAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$accountdetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the class name's case, but the path stored inside the RouteMeta is all
    // lower case, so the two strings differ. Each build here also passes null for the
    // parameter-type map and the fixed values -1 and -2147483648 (Integer.MIN_VALUE).
    atlas.put("/accountdetails/AccountDetailsAct", RouteMeta.build(RouteType.ACTIVITY, AccountDetailsAct.class, "/accountdetails/accountdetailsact", "accountdetails", null, -1, -2147483648));
    atlas.put("/accountdetails/AccountRevenueScreenAct", RouteMeta.build(RouteType.ACTIVITY, AccountRevenueScreenAct.class, "/accountdetails/accountrevenuescreenact", "accountdetails", null, -1, -2147483648));
    atlas.put("/accountdetails/AccountTixianAct", RouteMeta.build(RouteType.ACTIVITY, AccountTixianAct.class, "/accountdetails/accounttixianact", "accountdetails", null, -1, -2147483648));
    atlas.put("/accountdetails/AccountTixianScreenAct", RouteMeta.build(RouteType.ACTIVITY, AccountTixianScreenAct.class, "/accountdetails/accounttixianscreenact", "accountdetails", null, -1, -2147483648));
  }
}
