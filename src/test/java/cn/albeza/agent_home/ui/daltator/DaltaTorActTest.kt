package cn.albeza.agent_home.ui.daltator

import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.describe
import testsupport.drag
import testsupport.logInToHome
import testsupport.next
import testsupport.pick
import testsupport.shownDialogs
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.tapPopupItem
import testsupport.textsOf
import testsupport.waitFor

/** The home's merchant entry lists the agent's merchants; 待绑定机具, the channel strip, the dormant status and the filter screen narrow it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class DaltaTorActTest {
    @Test
    fun listsTheAgentsMerchants() {
        val home = logInToHome()
        closeNotices()
        home.rowWithText("商户管理").performClick()
        val list = next(home) as DaltaTorAct
        /** Waits until the list shows the merchants named and none of those after "-". */
        fun shows(vararg names: String) = runCatching { waitFor {
            val shown = describe(list)
            names.takeWhile { it != "-" }.all { shown.contains(it) } && names.dropWhile { it != "-" }.drop(1).none { shown.contains(it) }
        } }.onFailure { error(describe(list)) }
        shows("Green Grocer", "Blue Cafe", "Sunny Books", "Red Bakery", "-", "Far Shop")

        // 待绑定机具: the merchants with no terminal, under the product strip; then back to all merchants.
        list.titleView!!.performClick()
        tapPopupItem("待绑定机具")
        shows("Quiet Tea", "Lake Noodles", "POS Classic", "-", "Green Grocer")
        SystemClock.sleep(500) // the title takes no second tap within 500 ms
        list.titleView!!.performClick()
        tapPopupItem("全部商户")
        shows("Green Grocer")

        // A channel of the strip, then the merchants with no trade in the dormant days (30), then a policy activity none of them has.
        waitFor { textsOf(list.mDaltaTorSpAdapter2.recyclerView).contains("Channel Two") } // the strip comes by a request of its own, maybe after the merchants (whose rows name their channel too)
        list.rowWithText("Channel Two").performClick()
        shows("Blue Cafe", "Sunny Books", "-", "Green Grocer")
        list.dataBinding.txtStateName.performClick()
        tapPopupItem("30天内无交易商户")
        shows("Blue Cafe", "-", "Sunny Books")
        list.dataBinding.toolbar.tvRightTitle.performClick()
        val filter = next(list) as DaltaTorScreenAct
        assertEquals("请输入SN号 请选择政策活动", "${filter.dataBinding.editFirst.hint} ${filter.dataBinding.textNinth.hint}") // its fields say what they filter
        filter.dataBinding.textFourth.performClick(); pick("已认证") // 实名认证: Blue Cafe is
        waitFor { // the activities land after the screen opens: the picker is opened again until it lists them
            shownDialogs().forEach { it.dismiss() }
            filter.dataBinding.textNinth.performClick()
            runCatching { pick("电签政策B-达标奖励活动") }.isSuccess
        }
        filter.dataBinding.titleBar.btnConfirm.performClick()
        filter.returnTo(list)
        waitFor { list.dataBinding.layoutEmpty.visibility == View.VISIBLE }
        shows("-", "Blue Cafe")
    }

    /** Pulled up past its last row, the list adds the next page (10 merchants a page) under the rows it shows. */
    @Test
    fun loadMoreKeepsEarlierPages() {
        val merchants = StandIn.server.state.list("merchants")
        val added = (1..6).map { i -> StandIn.server.state.find("merchants", "merchantNo", "M10001").deepCopy().apply {
            addProperty("merchantNo", "M1009$i"); addProperty("merchantName", "Extra Shop $i") } }
        added.forEach { merchants.add(it) }
        try {
            val home = logInToHome()
            closeNotices()
            home.rowWithText("商户管理").performClick()
            val list = next(home) as DaltaTorAct
            fun rows() = list.dataBinding.lvRecord.adapter as agent.home.adapter.MerchantItemAdapter
            fun names() = rows().data.map { it.merchantName }
            waitFor { names().size == 10 }
            list.dataBinding.lvRecord.scrollToPosition(rows().itemCount - 1)
            list.dataBinding.refreshLayout.drag(-900)
            waitFor { names().size > 10 }
            assertEquals(listOf("Green Grocer", "Extra Shop 6"), listOf(names().first(), names().last()))
        } finally {
            added.forEach { merchants.remove(it) }
        }
    }
}
