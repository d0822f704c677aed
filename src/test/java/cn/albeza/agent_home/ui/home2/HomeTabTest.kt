package cn.albeza.agent_home.ui.home2

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.home.TradeQueryAct
import cn.albeza.agent_home.ui.home.TradeRecordDetailAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.*

/** The home tab (jobs B2, B8) as a logged-in agent uses it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private lateinit var home: HomeFragment
    private val act: Activity get() = home.requireActivity()

    private fun openHome(phone: String = "13800000001", password: String = "pass1234") {
        logIn(phone, password)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HomeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitFor { describe(act).contains("交易查询") }
    }

    /** The row of a list that shows the text. */
    private fun row(text: String, list: View = act.window.decorView): View {
        var found: View? = null
        waitFor {
            list.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
            found = runCatching { list.viewWithTextIn(text) }.getOrNull(); found != null
        }
        var v: View = found!!
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    private fun View.viewWithTextIn(text: String): View =
        if (this is android.widget.TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).viewWithTextIn(text) }.getOrNull() } }
            ?: error("no \"$text\"")

    /** The next screen the app asks for (from the activity, else from the application), not started. */
    private fun asked(from: Activity? = null): Intent {
        var i: Intent? = null
        waitFor { i = from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        return i!!
    }

    @Test
    fun dashboardShowsAllThenDirectData() {
        openHome()
        waitFor { describe(act).contains("3,683.50") && describe(act).contains("11.06") }
        home.dataBinding.includeData.llDataType.performClick()
        row("直营数据", shownDialogs().last().window!!.decorView).performClick()
        waitFor { describe(act).contains("1,338.50") }
        assertTrue(describe(act).contains("4.02"))
    }

    @Test
    fun tradesListAndDetail() {
        logIn()
        val query = Robolectric.buildActivity(TradeQueryAct::class.java).setup().get()
        runCatching { waitFor { describe(query).contains("Harbor Books") } }.onFailure { error(describe(query)) }
        row("Harbor Books", query.window.decorView).performClick()
        val detail = Robolectric.buildActivity(TradeRecordDetailAct::class.java, asked(query)).setup().get()
        runCatching { waitFor { describe(detail).contains("T20240503001") } }.onFailure { error(describe(detail)) }
    }
}
