/*
 * Adds four contract screens to the route map under group contract. loadInto writes one entry for
 * each into the caller's map and keeps nothing of its own.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.contract.ContractDetailAct;
import cn.albeza.agent_home.ui.contract.ContractDetailToLookAct;
import cn.albeza.agent_home.ui.contract.MyContractAct;
import cn.albeza.agent_home.ui.contract.MyContractScreenAct;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$contract implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/contract/ContractDetailAct", RouteMeta.build(RouteType.ACTIVITY, ContractDetailAct.class, "/contract/contractdetailact", "contract", null, -1, -2147483648));
    // ContractDetailAct and ContractDetailToLookAct are separate classes on separate keys, so each
    // detail view must be requested by its own path.
    atlas.put("/contract/ContractDetailToLookAct", RouteMeta.build(RouteType.ACTIVITY, ContractDetailToLookAct.class, "/contract/contractdetailtolookact", "contract", null, -1, -2147483648));
    atlas.put("/contract/MyContractAct", RouteMeta.build(RouteType.ACTIVITY, MyContractAct.class, "/contract/mycontractact", "contract", null, -1, -2147483648));
    atlas.put("/contract/MyContractScreenAct", RouteMeta.build(RouteType.ACTIVITY, MyContractScreenAct.class, "/contract/mycontractscreenact", "contract", null, -1, -2147483648));
  }
}
