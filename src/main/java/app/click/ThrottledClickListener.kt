/*
 * One instance keeps one timestamp, so attaching it to several views throttles them together.
 * elapsedRealtime is used, so wall-clock changes have no effect.
 */
package app.click

import android.os.SystemClock
import android.view.View

/**
 * 点击监听：距上次生效的点击不足 [MIN_INTERVAL] 毫秒的点击被忽略
 */
abstract class ThrottledClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onThrottledClick(view: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignored clicks leave lastClickTime alone: clicks at 1000, 1300 and 1600 ms pass, are
        // skipped and pass.
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) return
        lastClickTime = now
        onThrottledClick(v)
    }

    companion object {
        const val MIN_INTERVAL = 500L
    }
}
