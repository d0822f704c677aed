/*
 * Registers eighteen screens of the "my" area (about, settings, profile, agreements, policy lists,
 * settlement cards, bank info, service fee, and password and phone changes) as activity routes in
 * group agent_my. loadInto receives the shared atlas map from its caller and adds one entry per
 * screen. The class has no fields, so that map is the only state it touches.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.agent_home.ui.my.AboutAct;
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct;
import cn.albeza.agent_home.ui.my.BankInfoScopeAct;
import cn.albeza.agent_home.ui.my.MyAgrementAct;
import cn.albeza.agent_home.ui.my.MyAgrementToLookAct;
import cn.albeza.agent_home.ui.my.MyInfoAct;
import cn.albeza.agent_home.ui.my.MyPolicyListAct;
import cn.albeza.agent_home.ui.my.MyPolicyListAct2;
import cn.albeza.agent_home.ui.my.SetAmountPassAct;
import cn.albeza.agent_home.ui.my.SetBrandServiceFeeAct;
import cn.albeza.agent_home.ui.my.SetLoginPhoneAct;
import cn.albeza.agent_home.ui.my.SettingAct;
import cn.albeza.agent_home.ui.my.SettleCardManagerAct;
import cn.albeza.agent_home.ui.my.SubBankInfoScopeAct;
import cn.albeza.agent_home.ui.my.UpdateAmountPassAct;
import cn.albeza.agent_home.ui.my.UpdateLoginPassAct;
import cn.albeza.agent_home.ui.my.UpdateLoginPhoneAct;
import cn.albeza.agent_home.ui.my.UpdateLoginPhoneStep2Act;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Every class listed here comes from the agent_home module's my package, yet the routes are
 * grouped as agent_my because each key starts with /agent_my/.
 */
public class ARouter$$Group$$agent_my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here follows one pattern. The key is /agent_my/ plus the class name, and the
    // stored path is that same string in lower case; for example, AboutAct gives
    // /agent_my/aboutact. Each entry also uses the activity type, a null parameter-type map, -1
    // and -2147483648.
    atlas.put("/agent_my/AboutAct", RouteMeta.build(RouteType.ACTIVITY, AboutAct.class, "/agent_my/aboutact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/AddBindSettleCardAct", RouteMeta.build(RouteType.ACTIVITY, AddBindSettleCardAct.class, "/agent_my/addbindsettlecardact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/BankInfoScopeAct", RouteMeta.build(RouteType.ACTIVITY, BankInfoScopeAct.class, "/agent_my/bankinfoscopeact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/MyAgrementAct", RouteMeta.build(RouteType.ACTIVITY, MyAgrementAct.class, "/agent_my/myagrementact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/MyAgrementToLookAct", RouteMeta.build(RouteType.ACTIVITY, MyAgrementToLookAct.class, "/agent_my/myagrementtolookact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/MyInfoAct", RouteMeta.build(RouteType.ACTIVITY, MyInfoAct.class, "/agent_my/myinfoact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/MyPolicyListAct", RouteMeta.build(RouteType.ACTIVITY, MyPolicyListAct.class, "/agent_my/mypolicylistact", "agent_my", null, -1, -2147483648));
    // MyPolicyListAct2 needs a key of its own, because Map.put would otherwise overwrite the
    // MyPolicyListAct entry. The trailing digit keeps the two keys, and their lower-cased paths,
    // distinct.
    atlas.put("/agent_my/MyPolicyListAct2", RouteMeta.build(RouteType.ACTIVITY, MyPolicyListAct2.class, "/agent_my/mypolicylistact2", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SetAmountPassAct", RouteMeta.build(RouteType.ACTIVITY, SetAmountPassAct.class, "/agent_my/setamountpassact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SetBrandServiceFeeAct", RouteMeta.build(RouteType.ACTIVITY, SetBrandServiceFeeAct.class, "/agent_my/setbrandservicefeeact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SetLoginPhoneAct", RouteMeta.build(RouteType.ACTIVITY, SetLoginPhoneAct.class, "/agent_my/setloginphoneact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SettingAct", RouteMeta.build(RouteType.ACTIVITY, SettingAct.class, "/agent_my/settingact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SettleCardManagerAct", RouteMeta.build(RouteType.ACTIVITY, SettleCardManagerAct.class, "/agent_my/settlecardmanageract", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/SubBankInfoScopeAct", RouteMeta.build(RouteType.ACTIVITY, SubBankInfoScopeAct.class, "/agent_my/subbankinfoscopeact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/UpdateAmountPassAct", RouteMeta.build(RouteType.ACTIVITY, UpdateAmountPassAct.class, "/agent_my/updateamountpassact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/UpdateLoginPassAct", RouteMeta.build(RouteType.ACTIVITY, UpdateLoginPassAct.class, "/agent_my/updateloginpassact", "agent_my", null, -1, -2147483648));
    // UpdateLoginPhoneAct and UpdateLoginPhoneStep2Act are separate routes. Nothing in this table
    // links them, so each is looked up on its own key.
    atlas.put("/agent_my/UpdateLoginPhoneAct", RouteMeta.build(RouteType.ACTIVITY, UpdateLoginPhoneAct.class, "/agent_my/updateloginphoneact", "agent_my", null, -1, -2147483648));
    atlas.put("/agent_my/UpdateLoginPhoneStep2Act", RouteMeta.build(RouteType.ACTIVITY, UpdateLoginPhoneStep2Act.class, "/agent_my/updateloginphonestep2act", "agent_my", null, -1, -2147483648));
  }
}
