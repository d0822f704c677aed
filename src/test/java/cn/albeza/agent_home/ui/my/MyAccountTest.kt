/*
 * Checks the "我的" tab's money flows from a logged-in home screen. It reads the balances, then
 * moves money from the 分润账户 into the balance through the transfer dialog: an amount over the
 * transferable sum is refused, and 100 raises the balance. It then edits the contracts in
 * StandIn's server state between taps on the withdrawal entry, so each of the server's three
 * contract answers is met in turn: unsigned, being signed, complete.
 */
package cn.albeza.agent_home.ui.my

import android.widget.EditText
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct
import cn.albeza.agent_home.ui.contract.MyContractAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StandIn
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.openMyTab
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** The "我的" tab's balances, a transfer into the recharge account, and the contract check before a withdrawal. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {
    @Test
    fun overviewTransferAndContractCheck() {
        val home = logInToHome()
        val my = home.openMyTab()
        // The balance arrives asynchronously; "1,500.00" is the seeded balance, in the screen's
        // grouped two-decimal format.
        waitFor { my.dataBinding.balanceText.text.toString() == "1,500.00" }
        assertTrue(describe(home).contains("欠平台 ¥120.00  欠上级 ¥0"))

        my.dataBinding.transferView.performClick()
        val dialog = shownDialogs().last()
        dialog.findViewById<TextView>(R.id.tvSelectTTransferType)!!.performClick()
        tapPopupItem("分润账户")
        assertEquals("可划转 ¥12,580.50", dialog.findViewById<TextView>(R.id.tvTransferTipLabel)!!.text.toString())
        val amount = dialog.findViewById<EditText>(R.id.etAmount)!!
        amount.setText("20000")
        dialog.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        // 20000 exceeds the transferable 12,580.50, and the toast is checked without waiting, so
        // the dialog refuses the amount itself before sending anything.
        assertEquals("划转金额需≤可划转金额", toastText())
        amount.setText("100")
        dialog.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        // 1,500.00 + 100 = 1,600.00: the transfer went through and the tab reloaded the balance.
        waitFor { my.dataBinding.balanceText.text.toString() == "1,600.00" }
        assertTrue(!dialog.isShowing)

        // two contracts wait (201): the dialog leads to the contracts
        my.dataBinding.settleView.performClick()
        waitFor { describe(home).contains("您有2份合同未签署") }
        shownDialogs().last().findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        assertTrue(next(home) is MyContractAct)
        // The JSON objects are changed in place inside the server state, so the next request from
        // the withdrawal entry sees the new signStatus.
        val contracts = StandIn.server.state.list("contracts").map { it.asJsonObject }.filter { it.get("agentNo").asString == "A1001" }
        contracts.forEach { it.addProperty("signStatus", "BEING_CARRIED") } // 202: only told
        my.dataBinding.settleView.performClick()
        waitFor { describe(home).contains("您的合同正在签署中") }
        home.viewWithText("我知道了").performClick()
        contracts.forEach { it.addProperty("signStatus", "COMPLETE") } // 200: the withdrawal opens
        my.dataBinding.settleView.performClick()
        val tixian = next(home) as AccountTixianAct
        // With all contracts complete, the withdrawal screen opens and lists three accounts from
        // the server.
        assertEquals(3, tixian.account_list_data_list.size)
    }
}
