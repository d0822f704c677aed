package cn.albeza.agent_home.ui.policytemplate

import action.assessment.RalbeRiaFragment
import android.view.View
import android.widget.EditText
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.daltator.closeNotices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.childWithText
import testsupport.comeBack
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.openMyTab
import testsupport.pick
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** From 我的, the merchant service fee of one merchant, by trade type; then the global rules and a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class RalbeRiaSetsActTest {

    @Test
    fun setsTheServiceFeeOfOneMerchantThenAddsARule() {
        val act = tapChargeSetOf("Blue Cafe")
        waitFor { shownDialogs().isNotEmpty() }
        val dialog = shownDialogs()[0]
        dialog.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        assertEquals("请选择交易类型", toastText())
        dialog.findViewById<View>(R.id.tvTransactionType)!!.performClick()
        tapPopupItem("贷记卡")
        val rate = dialog.findViewById<EditText>(R.id.editTransactionCost)!!
        rate.setText("0.25")
        dialog.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { describe(act).contains("贷记卡 0.25%") }
        assertEquals("设置成功", toastText())
        assertTrue(describe(act).contains("贷记卡 0.10%")) // Green Grocer's own fee stays

        // 全局规则: the rules, then a new one on 电签政策B (a fee out of its trade type's range is refused first).
        var tab = act.viewWithText("全局规则")
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        waitFor { describe(act).contains("自2024-06-01起收取") }
        assertTrue(describe(act).contains("激活30天后收取"))
        act.viewWithText("新增").performClick()
        val add = next() as RalbeRiaSetRuleAct
        add.dataBinding.rowFive.performClick()
        val choose = next(add)
        waitFor { describe(choose).contains("电签政策B") }
        choose.viewWithText("电签政策B").performClick()
        choose.returnTo(add)
        waitFor { add.dataBinding.rowFour.performClick(); shownDialogs().isNotEmpty() } // "数据加载中" until the policy's types are in
        pick("电签POS")
        waitFor { add.dataBinding.rowSix.performClick(); shownDialogs().isNotEmpty() }
        pick("贷记卡")
        add.dataBinding.rowThree.performClick()
        pick("激活后天数")
        add.dataBinding.inputOne.setText("15")
        add.dataBinding.inputTwo.setText("0.90")
        add.dataBinding.layoutBottom.btnNext.performClick()
        waitFor { toastText() == "商户服务费须在0.10%~0.50%之间" }
        add.dataBinding.inputTwo.setText("0.30")
        Thread.sleep(600) // the button takes no second tap within 500 ms
        add.dataBinding.layoutBottom.btnNext.performClick()
        waitFor { add.isFinishing }
        act.comeBack()
        waitFor { describe(act).contains("激活15天后收取") }
        act.rowWithText("激活15天后收取").childWithText("删除").performClick()
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { !describe(act).contains("激活15天后收取") }
    }

    /** A merchant whose policy has no service fee types: the screen says so once and does not ask again and again. */
    @Test
    fun saysOnceThatAPolicyHasNoServiceFee() {
        val groups = StandIn.server.state.list("merServiceGroups")
        val kept = groups.filter { it.asJsonObject["policyNo"].asString == "POL002" } // Sunny Books' policy
        kept.forEach { groups.remove(it) }
        try {
            val act = tapChargeSetOf("Sunny Books")
            waitFor { toastText() == "暂无设置商户服务费" }
            var replies = 0
            act.supportFragmentManager.fragments.filterIsInstance<RalbeRiaFragment>().single().viewModel.merchantServiceLiveData.observeForever { replies++ }
            val seen = replies
            runCatching { waitFor(1) { replies > seen } }
            assertEquals(seen, replies)
            assertTrue(shownDialogs().isEmpty())
        } finally {
            kept.forEach { groups.add(it) }
        }
    }

    /** From the login, opens 我的's merchant service fee screen and taps 设置 on the merchant's row. */
    private fun tapChargeSetOf(merchant: String): RalbeRiaSetsAct {
        val home = logInToHome()
        closeNotices()
        home.openMyTab().dataBinding.labelItemRalbeRia.performClick()
        val act = next() as RalbeRiaSetsAct
        waitFor { describe(act).contains(merchant) }
        var row = act.viewWithText(merchant)
        while (row.findViewById<View>(R.id.tvMerChargeSet) == null) row = row.parent as View
        row.findViewById<View>(R.id.tvMerChargeSet)!!.performClick()
        return act
    }
}
