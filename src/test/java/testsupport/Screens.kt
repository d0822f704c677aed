package testsupport

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (its clock 100 ms a step) until cond holds, letting calls to the stand-in land; a cond that
 *  throws (what it reads is not shown yet) is tried again, and its last error is the failure. */
fun waitFor(seconds: Int = 10, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val held = runCatching(cond)
        if (held.getOrDefault(false)) return
        check(System.currentTimeMillis() < end) { held.getOrThrow(); "timed out" }
        Thread.sleep(20)
    }
}

/** Waits for the app to start an activity (from the given activity or the application), and starts it. */
fun next(from: Activity? = null): Activity {
    var intent: Intent? = null
    waitFor { intent = from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
    return open(cls, intent)
}

/** The screens the tests started; the next login closes them as leaving the app does (an open one still hears the app's bus events and holds its shared fragments). */
private val openScreens = mutableListOf<ActivityController<out Activity>>()

fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().also { openScreens += it }.get()

/** Brings a screen the tests started to the front again, as closing the screen above it does (it pauses and resumes). */
fun Activity.comeBack() {
    openScreens.first { it.get() === this }.pause().resume()
}

fun closeScreens() {
    openScreens.reversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
    openScreens.clear()
}

fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

/** The texts a user sees: the activity's, then each dialog's, one line a view. */
fun describe(activity: Activity): String {
    val out = StringBuilder("== ${activity.javaClass.simpleName}\n")
    texts(activity.window.decorView, out)
    shownDialogs().forEach { out.append("-- dialog\n"); texts(it.window!!.decorView, out) }
    return out.toString()
}

private fun texts(v: View, out: StringBuilder) {
    if (!v.isShown) return
    if (v is TextView && v.text.isNotBlank()) out.append("  ").append(v.javaClass.simpleName).append(": ").append(v.text.toString().replace('\n', ' ')).append('\n')
    if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
}

/** The first shown view whose text is the given one. */
fun Activity.viewWithText(text: String): View = findText(window.decorView, text)
    ?: shownDialogs().firstNotNullOfOrNull { findText(it.window!!.decorView, text) }
    ?: error("no view shows \"$text\"\n" + describe(this))

private fun findText(v: View, text: String): View? {
    if (!v.isShown) return null
    if (v is TextView && v.text.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
    return null
}

/** The shown view inside this one (a list row, say) whose text is the given one. */
fun View.childWithText(text: String): View = findText(this, text) ?: error("no view in this one shows \"$text\"")

/** Drags a finger dy pixels over the refresh layout (up when negative) and lifts it, as a pull-to-refresh or load-more gesture (once the last one's spinner has gone). */
fun SmartRefreshLayout.drag(dy: Int) {
    waitFor { state == RefreshState.None }
    val t = SystemClock.uptimeMillis()
    for (i in 0..11) {
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val e = MotionEvent.obtain(t, t + i * 20L, action, width / 2f, height / 2f + dy * minOf(i, 10) / 10f, 0)
        dispatchTouchEvent(e)
        e.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
