/*
 * Opens a menu destination through ARouter based on menuPathType. "LINK" puts title, contentType
 * and menuPath into bundle and goes to the path stored under "ARouterPath" in that bundle,
 * defaulting to the webview activity. "NATIVE" routes to menuPath itself, with its query
 * parameters copied into bundle2. Any other type does nothing.
 */
package agent.policy.util

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import app.net.NetErrorUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.log.LogUtils

object RouterHelper {
    fun navigate(context: Context?, menuPathType: String, contentType: Int, title: String, menuPath: String, bundle: Bundle, bundle2: Bundle) {
        if (menuPathType == "LINK") {
            bundle.putInt("contentType", contentType)
            LogUtils.log("===========launchActmenuPath:" + menuPath)
            bundle.putString("title", title)
            bundle.putString("canps_query", menuPath)
            val mPath = bundle.getString("ARouterPath", "/lib_webview/WebviewActivity")
            ARouter.getInstance().build(mPath).with(bundle).navigation()
        } else if (menuPathType == "NATIVE") {
            try {
                var mPath = menuPath
                // For "/a/b?x=1&y=2" the route becomes "/a/b" and bundle2 gets x="1" and y="2". A
                // pair without "=" throws on it[1] and is caught below, so navigation is skipped.
                if (menuPath.contains("?")) {
                    val index = mPath.indexOf("?")
                    // 将路径中的查询参数放入 bundle2
                    val str = mPath.substring(index + 1)
                    str.split("&").forEach {
                        val it = it.split("=")
                        bundle2.putString(it[0], it[1])
                    }
                    mPath = mPath.substring(0, index)
                }
                ARouter.getInstance().build(mPath).with(bundle2).navigation(context, OutdatedVersionCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only onLost does anything: when no route matches the path, it shows a message asking the
     * user to update the app.
     */
    class OutdatedVersionCallback : NavigationCallback {
        override fun onFound(postcard: Postcard?) {
        }

        override fun onLost(postcard: Postcard?) {
            NetErrorUtils.showMessage("APP版本过低，请更新到最新版本")
        }

        override fun onArrival(postcard: Postcard?) {
        }

        override fun onInterrupt(postcard: Postcard?) {
        }

    }
}
