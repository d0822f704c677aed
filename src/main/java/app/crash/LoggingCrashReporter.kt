/*
 * Constructing it replaces the process-wide default uncaught-exception handler with this one, for
 * threads without their own handler.
 */
package app.crash

import android.content.Context
import com.orhanobut.logger.Logger

/**
 * 未捕获异常先写日志，再交给原来的处理器
 */
class LoggingCrashReporter(context: Context) : Thread.UncaughtExceptionHandler {
    /**
     * Captured before the init block runs, because initializers run in declaration order; when it
     * is null, nothing runs after logging.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.e(e, "crash in thread ${t.name}")
        previous?.uncaughtException(t, e)
    }
}
