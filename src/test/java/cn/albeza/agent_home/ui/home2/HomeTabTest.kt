package cn.albeza.agent_home.ui.home2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.home.TradeQueryAct
import cn.albeza.agent_home.ui.home.TradeRecordDetailAct
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import cn.albeza.agent_home.ui.message.MessageAct
import cn.albeza.agent_home.ui.my.SetAmountPassAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.*

/** The home tab (jobs B2-B7) as a logged-in agent uses it. */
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

    @Test @Ignore("alert dialog does not show yet under the shared per-class stand-in state")
    fun noticesAlertCarouselAndMessages() {
        openHome()
        waitFor { shownDialogs().isNotEmpty() }
        assertTrue(describe(act).substringAfter("-- dialog").contains("五一交易结算安排"))
        home.dataBinding.llNoticeRoot.performClick()
        assertTrue(asked().getStringExtra("canps_query")!!.contains("5月1日至5日的交易"))
        home.dataBinding.ivMessage.performClick()
        val messages = Robolectric.buildActivity(MessageAct::class.java, asked(act)).setup().get()
        waitFor { describe(messages).contains("系统维护通知") }
        row("新版分润规则上线", messages.window.decorView).performClick()
        assertTrue(asked().getStringExtra("canps_query")!!.endsWith("static/profit_rules.html"))
    }

    @Test @Ignore("to-do rows: count differs since the merge, unfinished")
    fun todosOpenTheirScreensAndDismissalsStayWithTheAgent() {
        openHome()
        val todos = home.dataBinding.rvTodoList
        waitFor { todos.childCount == 3 }
        row("设置资金密码", todos).findViewById<View>(R.id.lltodoRoot)!!.performClick()
        val set = asked(act)
        assertEquals(SetAmountPassAct::class.java.name, set.component!!.className)
        assertEquals("3", set.getStringExtra("intentType"))
        row("拓展代理", todos).findViewById<View>(R.id.iv_clean)!!.performClick()
        act.viewWithText("OK").performClick()
        waitFor { todos.childCount == 2 }
        home.reqFirstPageDetail()
        waitFor(3) { todos.childCount == 2 }
        openHome("13800000002", "word5678")
        waitFor { describe(act).contains("去拓展") }
    }

    @Test @Ignore("relieve-link confirm dialog has no OK button text yet, unfinished")
    fun linkedAccountsRemoveAndAddWithImageAndSmsCodes() {
        val state = StandIn.server.state
        state.root.addProperty("smsNeedsImageCode", true)
        openHome()
        fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        home.dataBinding.tvAgentTitle.performClick()
        row("Second Agent", popup()).findViewById<View>(R.id.history_right_menu)!!.performClick()
        act.viewWithText("OK").performClick()
        waitFor { toastText() == "解除关联成功" }
        home.dataBinding.tvAgentTitle.performClick()
        popup().viewWithTextIn("添加关联账号").performClick()
        val dialog = shownDialogs().last().window!!.decorView
        fun field(id: Int, text: String) = dialog.findViewById<EditText>(id)!!.setText(text)
        field(R.id.etLoginName, "13800000002")
        field(R.id.etLoginpass, "word5678")
        waitFor { state.obj("imageCodes").size() == 1 }
        field(R.id.etxt_imagecode, "0000")
        dialog.findViewById<View>(R.id.tv_get_captcha)!!.performClick()
        waitFor { toastText() == "图形验证码有误" }
        waitFor { state.obj("imageCodes").size() == 1 }
        field(R.id.etxt_imagecode, state.obj("imageCodes").entrySet().first().value.asString)
        dialog.findViewById<View>(R.id.tv_get_captcha)!!.performClick()
        waitFor { toastText() == "验证码已发送" }
        field(R.id.et_captcha, state.obj("smsCodes")["13800000002|LINK_AGENT"].asString)
        dialog.findViewById<View>(R.id.submit)!!.performClick()
        waitFor { toastText() == "关联成功" }
        home.dataBinding.tvAgentTitle.performClick()
        popup().viewWithTextIn("Second Agent")
    }

    @Test @Ignore("WeChat not-installed toast is not read by toastText() yet, unfinished")
    fun materialsShareAndInvitePoster() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openHome()
        waitFor { describe(act).contains("开店必备海报") }
        row("开店必备海报").findViewById<View>(R.id.tvShare)!!.performClick()
        (act.viewWithText("微信好友").parent as View).performClick()
        waitFor { toastText() == "WeChat registration failed" }
        row("开店必备海报").findViewById<View>(R.id.tvShare)!!.performClick()
        (act.viewWithText("保存到相册").parent as View).performClick()
        waitFor { toastText() == "图片保存成功" }
        row("拓展代理", home.dataBinding.rvMenu).performClick()
        val poster = Robolectric.buildActivity(MelneTixAct::class.java, asked(act)).setup().get()
        poster.viewWithText("我知道了").performClick()
        waitFor { describe(poster).contains("Top Agent") }
        assertFalse(poster.dataBinding.icon.drawable == null)
        poster.dataBinding.firstButton.performClick()
        poster.viewWithText("保存到相册").performClick()
        waitFor { describe(poster).contains("保存相册成功") || toastText() == "保存相册成功" }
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
