/*
 * Drives the home tab through Robolectric the way an agent would: each test logs in with open(),
 * clicks real views, then waits for the screens, dialogs, toasts or KvStore values that result.
 * Server data lives in StandIn.server.state, which outlives a single test, so tests that change it
 * take their change back, either by removing what they added or in a finally block. The helpers
 * find a list row by its text, forcing a layout first so RecyclerViews have rows. They also read
 * the next requested Intent without starting it, and fetch the latest popup's content. open() must
 * run first, since act, home, row and popup all read act.
 */
package cn.albeza.agent_home.ui.home2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.KvStore
import app.util.ToastUtils2
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.devmanager.layOut
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import cn.albeza.agent_home.ui.melnetix.MelneTixMerAct
import cn.albeza.agent_home.view.AlertNoticeDisplayView
import cn.albeza.agent_home.view.BannerDisplayView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.*

/** The home tab from the login on, as an agent uses it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    // Set only by open(), so any helper that touches it earlier throws
    // UninitializedPropertyAccessException; a second open() replaces it with the new home screen.
    private lateinit var act: Activity
    // Looked up again on every access, so it follows act after a new login; first() throws if no
    // HomeFragment is attached yet.
    private val home: HomeFragment get() = (act as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    // A getter rather than a stored value, so each use reads whatever state object StandIn.server
    // holds at that moment.
    private val state get() = StandIn.server.state

    // The defaults are the account most tests use; other tests pass the third agent or the second
    // account instead.
    private fun open(phone: String = "13800000001", password: String = "pass1234") { act = logInToHome(phone, password) }

    /** The row of a list that shows the text. */
    private fun row(text: String, list: View = act.window.decorView, seconds: Int = 10): View {
        // Captured out of the polling lambda so the match from the successful poll is what gets
        // returned.
        var found: View? = null
        waitFor(seconds) {
            // Each poll measures the whole window root at 1080 wide and up to 5000 tall, then lays
            // it out, so RecyclerViews that have had no frame yet create their rows before the
            // search; using rootView also covers popups and dialogs passed in as list.
            list.rootView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)); layout(0, 0, measuredWidth, measuredHeight) }
            // runCatching turns a miss into null, so polling goes on until the text appears or the
            // given seconds run out.
            found = runCatching { list.viewWithTextIn(text) }.getOrNull(); found != null
        }
        var v: View = found!!
        // Climbs from the matched TextView until the parent is a RecyclerView, so the caller gets
        // the whole item view and can click it or look up ids inside it; the text must therefore
        // sit inside a list item.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    // Depth-first search for a TextView whose whole text equals the argument, returning the first
    // hit in child order. Each child's miss throws, and that throw is caught, so only the
    // outermost call's "no …" error escapes.
    private fun View.viewWithTextIn(text: String): View =
        if (this is android.widget.TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).viewWithTextIn(text) }.getOrNull() } }
            ?: error("no \"$text\"")

    /** The next screen the app asks for, not started. */
    private fun asked(): Intent {
        var i: Intent? = null
        // nextStartedActivity pops the request from the application shadow's queue, so each call
        // consumes one Intent; because the activity is never created, tests check only the
        // Intent's class and extras.
        waitFor { i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; i != null }
        return i!!
    }

    // The content of the popup shown most recently; the !! fails if none has been shown.
    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView

    // Bootstrap stores every cached dictionary; later, switching to the linked account makes them
    // be fetched again, which shows up as the area tree that changed on the server.
    @Test
    fun bootstrapCachesStoredAndFetchedAgainOnRefurbish() {
        open()
        // Cache keys the bootstrap is expected to fill; the wait ends only when none of them is
        // missing or empty.
        val keys = listOf("ADDRESS_GETAREATREE", "ALL_DICT", "pubCacheDataVoList_key", "area_info", "bank_info", "SETTLE_TYPE", "TRANS_STATUS", "SETTLE_STATUS", "bank_image")
        waitFor { keys.all { !KvStore.getStringOrNull(it).isNullOrEmpty() } }
        assertTrue(KvStore.getString("bank_info")!!.contains("招商银行"))
        // The server's area tree grows; switching to the linked account posts "refurbish", which fetches the caches again.
        val added = JsonParser.parseString("""{"code":"310000","name":"上海市","children":[]}""")
        // Removed again at the end so other tests see the original area tree; the same object is
        // used for add and remove.
        state.list("areaTree").add(added)
        home.dataBinding.tvAgentTitle.performClick()
        tapPopupItem("Second Agent")
        waitFor { KvStore.getString("ADDRESS_GETAREATREE")!!.contains("上海市") }
        // Waits for the settle-type update stamp to match the server's, showing the dictionaries
        // were fetched again along with the area tree.
        waitFor { KvStore.getString("SETTLE_TYPE_dateUpdateTime") == "2024-04-01 00:00:00" }
        state.list("areaTree").remove(added)
    }

    @Test
    fun dashboardShowsAllThenDirectData() {
        open()
        // Before any choice the dashboard shows the totals for all data.
        waitFor { describe(act).contains("2,433.50") && describe(act).contains("7.31") } // today's trades only
        assertFalse(describe(act).contains("SmartRefreshLayout is empty"))
        home.dataBinding.includeData.llDataType.performClick()
        // The data-type choice opens as a dialog, so the row is searched in the last shown
        // dialog's window rather than in the activity.
        row("直营数据", shownDialogs().last().window!!.decorView).performClick()
        waitFor { describe(act).contains("88.50") }
        assertTrue(describe(act).contains("0.27"))
    }

    @Test
    fun menuOpensNativeWithQueryAndLinkRefusesUnknownAndClosed() {
        open()
        row("拓展商户").performClick()
        val mer = asked()
        // The merchant entry is expected to ask for MelneTixMerAct by class name with source
        // "home", not to open a web page.
        assertEquals("cn.albeza.agent_home.ui.melnetix.MelneTixMerAct", mer.component!!.className)
        assertEquals("home", mer.getStringExtra("source"))
        row("代理学院").performClick()
        // Unlike asked(), next() yields the started activity, so its intent extras and shown text
        // can both be checked.
        val web = next()
        assertTrue(web.intent.getStringExtra("canps_query")!!.endsWith("static/college.html"))
        assertTrue(describe(web).contains("代理学院"))
        row("直播间").performClick()
        waitFor { toastText() == "APP版本过低，请更新到最新版本" }
        row("积分商城").performClick()
        // A closed entry gives the string resource's hint, compared through act so the test
        // follows the resource text.
        waitFor { toastText() == act.getString(R.string.agent_home_menu_close_hint) }
    }

    @Test
    fun noticesAlertCarouselAndMessages() {
        open()
        // Only text after describe's "-- dialog" marker counts, so the notice title must appear in
        // the alert dialog, not merely in the page's notice bar.
        waitFor { describe(act).substringAfter("-- dialog").contains("五一交易结算安排") }
        // Closes the alert so the clicks that follow reach the home page.
        shownDialogs().last().findViewById<View>(R.id.ivew_close)!!.performClick()
        home.dataBinding.llNoticeRoot.performClick()
        // The notice bar asks for a web page whose query carries the notice text.
        assertTrue(asked().getStringExtra("canps_query")!!.contains("5月1日至5日的交易"))
        home.dataBinding.ivMessage.performClick()
        val messages = next()
        // On time-out the test fails with the messages screen's description instead of waitFor's
        // own error.
        runCatching { waitFor { describe(messages).contains("新版分润规则上线") } }.onFailure { error(describe(messages)) }
        row("新版分润规则上线", messages.window.decorView).performClick()
        assertTrue(asked().getStringExtra("canps_query")!!.endsWith("static/profit_rules.html"))
    }

    /** Two more LINK notices, both alerted and rotated: the alert then has three pages and the banner four. */
    private fun withTwoMoreNotices(block: () -> Unit) {
        // Notices N903 and N904 have publishTime 1700000000000 minus 3 and minus 4, so notice 3 is
        // one millisecond newer than notice 4; both alert and rotate at HOME.
        val added = (3..4).map { JsonParser.parseString("""{"noticeNo":"N90$it","noticeTitle":"公告$it","contentType":"LINK","content":"static/notice_$it.html","publishTime":"${1700000000000 - it}","whetherAlert":"1","whetherRotate":"1","alertPosition":"HOME","noticeCover":"","linkUrl":""}""") }
        added.forEach { state.list("notices").add(it) }
        // The finally block takes both notices off the server even if the block fails, because the
        // notice list is shared by later tests.
        try { block() } finally { added.forEach { state.list("notices").remove(it) } }
    }

    @Test
    fun alertNoticeCurrentViewIsThePageShown() = withTwoMoreNotices {
        open()
        lateinit var alert: AlertNoticeDisplayView
        // The dialog's view is read again on each poll, and the wait ends once its pager holds
        // three pages: the existing notice plus the two added.
        waitFor { alert = shownDialogs().last().findViewById<ViewGroup>(R.id.shapeAlertNotice)!!.getChildAt(0) as AlertNoticeDisplayView; alert.disPager!!.adapter!!.count == 3 }
        // Jumps without animation to index 2, the last page, then lays the pager out so
        // getCurrentView has a laid-out page to report; the expected link shows that page holds
        // notice 4.
        alert.disPager!!.setCurrentItem(2, false) // as a swipe to the last page leaves it
        layOut(alert.disPager!!) // as the next frame does
        alert.getCurrentView()!!.findViewById<View>(R.id.shapeLayoutLink)!!.performClick()
        assertTrue(asked().getStringExtra("canps_query")!!.endsWith("static/notice_4.html"))
    }

    @Test
    fun bannerCurrentViewIsThePageShown() = withTwoMoreNotices {
        open()
        lateinit var banner: BannerDisplayView
        waitFor { banner = home.dataBinding.includeBanner.llBannerContainer.getChildAt(0) as BannerDisplayView; banner.disPager!!.adapter!!.count == 4 }
        // With four banner pages, index 2 is expected to be notice 3; together with the alert test
        // this checks that getCurrentView follows the pager's current item.
        banner.disPager!!.setCurrentItem(2, false) // as a swipe to the third page leaves it
        layOut(banner.disPager!!) // as the next frame does
        banner.getCurrentView()!!.findViewById<View>(R.id.ivew_img)!!.performClick()
        assertTrue(asked().getStringExtra("canps_query")!!.endsWith("static/notice_3.html"))
    }

    @Test
    fun toastsShowWithAConfiguredBackground() {
        open()
        // The finally block puts back 0xB3000000, which the test treats as the default colour, so
        // later toasts are unaffected.
        ToastUtils2.backgroundColor = 0xFF3366CC.toInt()
        try {
            row("直播间").performClick()
            waitFor { toastText() == "APP版本过低，请更新到最新版本" }
            // The toast's background is expected to be a ColorDrawable holding exactly the
            // configured colour.
            assertEquals(0xFF3366CC.toInt(), (ShadowToast.getLatestToast().view!!.background as ColorDrawable).color)
        } finally { ToastUtils2.backgroundColor = 0xB3000000.toInt() }
        ToastUtils2.backgroundResId = cn.albeza.lib_core.R.mipmap.lib_core_dialog_loading_img
        try {
            row("直播间").performClick()
            // createdFromResId on the drawable's shadow shows the background was built from the
            // configured resource; the finally block resets it to -1.
            waitFor { shadowOf(ShadowToast.getLatestToast().view!!.background).createdFromResId == ToastUtils2.backgroundResId }
        } finally { ToastUtils2.backgroundResId = -1 }
    }

    @Test
    fun todosOpenTheirScreensAndDismissalsStayWithTheAgent() {
        // The third agent has no sub-agents, fund password, phone or settlement card yet.
        open("agent3", "pass3333")
        val todos = home.dataBinding.rvTodoList
        // The third agent starts with four to-dos: fund password, phone, settlement card and 拓展代理.
        waitFor { todos.childCount == 4 }
        // Clicks a view inside the to-do row found by its text: by default the row root, or
        // iv_clean for the dismiss icon.
        fun tap(text: String, id: Int = R.id.lltodoRoot) = row(text, todos).findViewById<View>(id)!!.performClick()
        tap("设置资金密码")
        // The fund-password screen is expected to be asked for with intentType "3".
        asked().run { assertTrue(component!!.className.endsWith("SetAmountPassAct")); assertEquals("3", getStringExtra("intentType")) }
        tap("绑定手机号")
        assertTrue(asked().component!!.className.endsWith("SetLoginPhoneAct"))
        tap("绑定结算卡")
        assertTrue(asked().component!!.className.endsWith("AddBindSettleCardAct"))
        tap("拓展代理")
        assertTrue(asked().component!!.className.endsWith("AgentManagerAct"))
        // Dismisses the 拓展代理 to-do and confirms it, after which the list drops to three rows.
        tap("拓展代理", R.id.iv_clean)
        act.viewWithText("确定").performClick()
        waitFor { todos.childCount == 3 }
        // Reloads the first page and keeps watching for three seconds that the dismissed row does
        // not come back.
        home.reqFirstPageDetail()
        waitFor(3) { todos.childCount == 3 && !describe(act).contains("去拓展") }
        // Logging in as the default agent shows 去拓展 again, so a dismissal belongs only to the
        // agent who made it.
        open()
        waitFor { describe(act).contains("去拓展") }
    }

    @Test
    fun linkedAccountsRemoveAndAddWithImageAndSmsCodes() {
        // The second account's popup must list Top Agent; row throws if it does not.
        open("13800000002", "word5678") // a link shows on both sides
        home.dataBinding.tvAgentTitle.performClick()
        row("Top Agent", popup())
        // From here on the server asks for an image code before it sends an SMS; the flag is
        // removed once the link succeeds.
        state.root.addProperty("smsNeedsImageCode", true)
        open()
        home.dataBinding.tvAgentTitle.performClick()
        // Removes the existing link through the row's right-hand menu, then confirms, so that it
        // can be added again below.
        row("Second Agent", popup()).findViewById<View>(R.id.history_right_menu)!!.performClick()
        act.viewWithText("确定").performClick()
        waitFor { toastText() == "解除关联成功" }
        home.dataBinding.tvAgentTitle.performClick()
        popup().viewWithTextIn("添加关联账号").performClick()
        val dialog = shownDialogs().last().window!!.decorView
        fun field(id: Int, text: String) = dialog.findViewById<EditText>(id)!!.setText(text)
        field(R.id.etLoginName, "13800000002")
        field(R.id.etLoginpass, "word5678")
        // Filling in the account makes the dialog ask for an image code, which the server records
        // as a single entry.
        waitFor { state.obj("imageCodes").size() == 1 }
        // A code the server did not issue is refused with the wrong-image-code toast.
        field(R.id.etxt_imagecode, "0000")
        dialog.findViewById<View>(R.id.tv_get_captcha)!!.performClick()
        waitFor { toastText() == "图形验证码有误" }
        // Waits for exactly one recorded image code again before the correct one is read from the
        // server's state.
        waitFor { state.obj("imageCodes").size() == 1 }
        field(R.id.etxt_imagecode, state.obj("imageCodes").entrySet().first().value.asString)
        dialog.findViewById<View>(R.id.tv_get_captcha)!!.performClick()
        waitFor { toastText() == "验证码已发送" }
        // The SMS code is read from the server under the phone and the "LINK_AGENT" purpose.
        field(R.id.et_captcha, state.obj("smsCodes")["13800000002|LINK_AGENT"].asString)
        dialog.findViewById<View>(R.id.submit)!!.performClick()
        waitFor { toastText() == "关联成功" }
        state.root.remove("smsNeedsImageCode")
        // The list reloads after the link: the title's popup shows it once it has landed.
        waitFor {
            home.dataBinding.tvAgentTitle.performClick()
            runCatching { row("Second Agent", popup(), 1) }.isSuccess.also { if (!it) shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.dismiss() }
        }
    }

    @Test
    fun materialsShareRefusedWithoutWeChatSavedToGalleryAndInvitePosters() {
        // Storage permissions are granted up front so saving to the gallery is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Gallery.serve()
        open()
        val images = home.dataBinding.rvMaterialTitle
        // With no WeChat app, sharing a material image to a WeChat friend is expected to end in
        // the register-fail toast.
        row("开店必备海报", images).findViewById<View>(R.id.tvShare)!!.performClick()
        (act.viewWithText("微信好友").parent as View).performClick()
        waitFor { toastText() == act.getString(cn.albeza.lib_data.R.string.lib_data_threepartybase_weixin_register_fail) }
        row("开店必备海报", images).findViewById<View>(R.id.tvShare)!!.performClick()
        (act.viewWithText("保存到相册").parent as View).performClick()
        waitFor { toastText() == "图片保存成功" }
        // The number of saved files before the posters, so the later asserts can expect exactly
        // one and then two more.
        val saved = Gallery.saved.size
        assertTrue(Gallery.saved.last().length() > 0)
        // The agent invite poster: its QR code carries the server's registration link.
        row("拓展代理", home.dataBinding.rvMenu).performClick()
        val poster = next() as MelneTixAct
        poster.viewWithText("我知道了").performClick()
        waitFor { describe(poster).contains("Top Agent") }
        // Reads the poster's QR bitmap pixels and decodes them with ZXing. PURE_BARCODE tells the
        // reader the image is the code alone, so no search for the code is needed.
        val qr = (poster.dataBinding.icon.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The link must be the server's base URL with the registration path and inviterNo A1001.
        assertEquals(StandIn.server.baseUrl() + "register?inviterNo=A1001", link)
        poster.dataBinding.firstButton.performClick()
        (poster.viewWithText("保存到相册").parent as View).performClick()
        waitFor { toastText() == "保存相册成功" }
        assertEquals(saved + 1, Gallery.saved.size)
        // The merchant poster shows the config's poster and is saved with it; its sheet refuses WeChat the same way.
        row("拓展商户").performClick()
        val mer = next() as MelneTixMerAct
        // Waits until the header holds one view and the share view's current page is actually
        // shown, so the saved image has content and height.
        waitFor { mer.dataBinding.layoutHeader.childCount == 1 && mer.shareDisplayView.currentView!!.isShown }
        mer.dataBinding.btnPositive.performClick()
        (mer.viewWithText("保存到相册").parent as View).performClick()
        waitFor { toastText() == "保存相册成功" }
        assertEquals(saved + 2, Gallery.saved.size)
        // The saved image's height must equal the shown poster page plus the content layout, so
        // the picture stacks both parts.
        assertEquals(mer.shareDisplayView.currentView!!.height + mer.dataBinding.layoutContent.height, javax.imageio.ImageIO.read(Gallery.saved.last()).height)
        mer.dataBinding.btnPositive.performClick()
        (mer.viewWithText("微信好友").parent as View).performClick()
        waitFor { toastText() == act.getString(cn.albeza.lib_data.R.string.lib_data_threepartybase_weixin_register_fail) }
    }

    @Test
    fun tradesListAndDetail() {
        open()
        row("交易查询").performClick()
        val query = next()
        // Both waits fail with the screen's description, so a missing trade or detail shows what
        // was on screen instead.
        runCatching { waitFor { describe(query).contains("Harbor Books") } }.onFailure { error(describe(query)) }
        row("Harbor Books", query.window.decorView).performClick()
        val detail = next()
        runCatching { waitFor { describe(detail).contains("T20240503001") } }.onFailure { error(describe(detail)) }
        (query as cn.albeza.agent_home.ui.home.TradeQueryAct).dataBinding.toolbar.tvRightTitle.performClick() // 筛选
        val filter = next() as cn.albeza.agent_home.ui.home.TradeFilterAct
        // Both hints are joined with a space and checked in a single assertion.
        assertEquals("请输入商户编号/名称 开始日期", "${filter.dataBinding.etMerchantItem.hint} ${filter.dataBinding.tvBeginTransTime.hint}")
    }

    /** With the pay-method and pay-type lists not loaded, the trade filter's two pickers still open and offer 全部. */
    @Test
    fun tradeFilterPickersOpenWithoutTheirLists() {
        // The two list endpoints fail for the whole block, so the pickers must cope with never
        // having loaded their lists.
        StandIn.failing("common/selectPayMethodList", "common/selectPayTypeList") {
            open()
            row("交易查询").performClick()
            val query = next() as cn.albeza.agent_home.ui.home.TradeQueryAct
            query.dataBinding.toolbar.tvRightTitle.performClick() // 筛选
            val filter = next() as cn.albeza.agent_home.ui.home.TradeFilterAct
            filter.dataBinding.layoutPayMethod.performClick()
            pick("全部")
            filter.dataBinding.layoutPayTypeParent.performClick()
            pick("全部")
            assertEquals("全部 全部", "${filter.dataBinding.tvPayMethod.text} ${filter.dataBinding.tvPayTypeParent.text}")
        }
    }
}
