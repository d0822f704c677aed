/*
 * Registers the two Activities of the lib_webview group in the router's route table. Each key is
 * paired with its lowercase stored path.
 */
package com.alibaba.android.arouter.routes;

import cn.albeza.lib_webview.WebViewContractVerifyAct;
import cn.albeza.lib_webview.WebviewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$lib_webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_webview/WebviewActivity", RouteMeta.build(RouteType.ACTIVITY, WebviewActivity.class, "/lib_webview/webviewactivity", "lib_webview", null, -1, -2147483648));
    // The key and stored path both say WebviewH5faceverifyActivity, but the destination is
    // WebViewContractVerifyAct. Opening this key therefore starts that class.
    atlas.put("/lib_webview/WebviewH5faceverifyActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewContractVerifyAct.class, "/lib_webview/webviewh5faceverifyactivity", "lib_webview", null, -1, -2147483648));
  }
}
