/*
 * Drives the withdrawal screen without the home tabs: after logging in, it fetches the main info
 * through the app's own API and builds the screen's intent from those accounts. It then enters
 * amounts and watches toasts, dialogs and the screen's described text. The first amount, 20000, is
 * above the 12580.50 shown and must be refused with no dialog. Once the button accepts taps again,
 * 100 reaches the password dialog, whose digits are tapped as on-screen keys.
 */
package account

import android.content.Intent
import app.net.user.UserViewModel
import cn.albeza.agent_home.bean.MyMainInfo
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.describe
import testsupport.logIn
import testsupport.pick
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    /** An amount over the balance is refused; the fund password then sends a withdrawal that asks for the holder's ID-card photos. */
    @Test
    fun withdraw() {
        logIn()
        var info: MyMainInfo.Data? = null // the accounts MyFragment hands to the screen
        // The call runs in a coroutine off the test's flow, so the next line polls until it has
        // set info.
        @Suppress("OPT_IN_USAGE") GlobalScope.launch { info = UserViewModel().api.getMainInfo() }
        waitFor { info != null }
        // Accounts of type agent004 are left out; the ArrayList lets the list go into the intent
        // as a Serializable extra.
        val accounts = ArrayList(info!!.accountInfoList.filter { it.accountTypeNo != "agent004" })
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountTixianAct::class.java).putExtra("data", accounts).putExtra("tag", "")
        // setup runs the activity through create, start and resume, so its views exist before the
        // clicks below.
        val act = Robolectric.buildActivity(AccountTixianAct::class.java, intent).setup().get()
        act.dataBinding.tvTiXianAccountNo.performClick()
        // Choosing this account makes the screen load its balance, which the next line waits for.
        pick("分润账户")
        waitFor { describe(act).contains("可提现 ¥12580.50") }
        act.dataBinding.etTixianAmount.setText("20000")
        act.dataBinding.layoutBottom.btnNext.performClick()
        waitFor { toastText()?.contains("超过可提现金额") == true }
        // The refusal is only a toast: no password dialog may open for it.
        assertTrue(shownDialogs().isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button takes one tap a second
        act.dataBinding.etTixianAmount.setText("100")
        act.dataBinding.layoutBottom.btnNext.performClick()
        // The password dialog opens only for an amount within the balance.
        waitFor { shownDialogs().isNotEmpty() }
        "135790".forEach { act.viewWithText(it.toString()).performClick() }
        // The password is taken and the withdrawal reaches the step that wants the holder's
        // ID-card photos.
        waitFor { describe(act).contains("请上传结算卡持卡人身份证正反面照片") }
    }
}
