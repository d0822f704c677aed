/*
 * Sends debug messages through Logger, optionally under a per-call tag.
 */
package app.log

import com.orhanobut.logger.Logger

/**
 * 日志输出（经 Logger）
 */
object LogUtils {
    @JvmStatic
    fun log(msg: String?) {
        Logger.d(msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String?) {
        Logger.t(tag).d(msg)
    }
}
