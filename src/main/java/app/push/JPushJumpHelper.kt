/*
 * Routes a received push message to an in-app screen. handlePush drops a null message, and
 * toJumpData logs the payload and then passes its path type and path to RouterHelper.navigate.
 */
package app.push

import android.content.Context
import android.os.Bundle
import agent.policy.util.RouterHelper
import cn.albeza.lib_push.bean.JPush
import com.google.gson.Gson
import com.orhanobut.logger.Logger

object JPushJumpHelper {

    /**
     * 极光推送
     */
    fun handlePush(context: Context, jPush: JPush?) {
        if (jPush == null) return
        toJumpData(context, jPush)
    }

    fun toJumpData(context: Context, jPush: JPush) {
        Logger.d("=========toJumpData==::" + Gson().toJson(jPush))
        val typeValue = jPush.data.pathType
        val jPushPath = jPush.data.path
        Logger.d("=========toJumpData==typeValue::$typeValue")
        Logger.d("=========toJumpData==jPushPath::$jPushPath")

        // All other arguments are fixed: the constant 1, an empty string and two empty bundles.
        RouterHelper.navigate(context, typeValue, 1, "", jPushPath, Bundle(), Bundle())
    }
}
