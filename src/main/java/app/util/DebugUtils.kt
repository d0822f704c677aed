/*
 * Caches whether the app is debuggable. isDebuggable reads false until initDebuggable copies in
 * the manifest flag bit.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * 是否为可调试包（启动时由 initDebuggable 读取）
 */
object DebugUtils {
    @JvmStatic
    var isDebuggable = false
        private set

    @JvmStatic
    fun initDebuggable(context: Context) {
        isDebuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
