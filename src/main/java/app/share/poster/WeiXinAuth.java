/*
 * Holds one process-wide WeChat API instance, created and registered lazily with an app id, and
 * checks whether WeChat is installed.
 */
package app.share.poster;

import android.content.Context;

import cn.albeza.lib_data.R;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinAuth {
    public static String appId;

    public static IWXAPI api;

    /**
     * The app id matters only on the first call; later calls return the existing instance even
     * with a different id.
     */
    public static IWXAPI getApi(Context context,String appId) {
        if (api == null) {
            WeiXinAuth.appId = appId;
            register(context);
        }
        return api;
    }

    public static boolean isWxInstalled(Context context,String appId) {
        IWXAPI api = getApi(context,appId);
        // Shows a toast and returns false when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.lib_data_threepartybase_weixin_register_fail);
            return false;
        }
        return true;
    }

    /**
     * Reads the static appId, so it must be set first; calling this directly replaces any existing
     * instance.
     */
    public static void register(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, appId, true);

        api.registerApp(appId);

    }


}
