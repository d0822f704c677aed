/*
 * Throttles clicks app-wide with one shared timestamp on the monotonic elapsed-realtime clock.
 */
package app.util

import android.os.SystemClock

/**
 * 点击间隔判断
 */
object ClickIntervalUtils {
    private const val MIN_CLICK_DELAY_TIME = 1000L
    private var lastClickTime = 0L

    /**
     * 距上次放行的点击已满 1 秒时返回 true（放行这次点击），否则 false
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click leaves lastClickTime unchanged.
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_DELAY_TIME) return false
        lastClickTime = now
        return true
    }
}
