package app.push

import android.content.Context
import android.os.Bundle
import agent.policy.util.RouterHelper
import cn.albeza.lib_push.bean.JPush
import g.m.e.e_2
import g.s.a.f_2

object JPushJumpHelper {

    /**
     * 极光推送
     */
    fun handlePush(context: Context, jPush: JPush?) {
        // A null push is dropped here, so nothing is navigated.
        if (jPush == null) return
        toJumpData(context, jPush)
    }

    fun toJumpData(context: Context, jPush: JPush) {
        f_2.c("=========toJumpData==::" + e_2().r(jPush))
        val typeValue = jPush.data.getPathType()
        val jPushPath = jPush.data.getPath()
        f_2.c("=========toJumpData==typeValue::$typeValue")
        f_2.c("=========toJumpData==jPushPath::$jPushPath")

        // Every push is routed only by its data's path type and path; the remaining arguments are
        // always the same fixed values.
        RouterHelper.navigate(context, typeValue, 1, "", jPushPath, Bundle(), Bundle())
    }
}
