/*
 * Tests the settings screens, each opened directly after a login. They cover the dormancy-day
 * setting and the about page, setting a login name and logging in with it, the six-digit rule for
 * fund passwords, and setting then changing a fund password. That password is then used in the
 * withdrawal keypad, and the agreements list opens a PDF. The tests share one process and
 * StandIn's server state, so fundPassword logs out first and uses the second seeded account. The
 * account with no fund password comes from the server data.
 */
package cn.albeza.agent_home.ui.my

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import app.session.UserSession
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StandIn
import testsupport.describe
import testsupport.logIn
import testsupport.logInToHome
import testsupport.openMyTab
import testsupport.pick
import testsupport.next
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** Settings, my info, fund password, agreements. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settings() {
        logIn()
        val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        // The service phone arrives from the server; waiting for it means the screen's first load
        // has finished before any tap.
        waitFor { act.dataBinding.itemTwo.rightTextHint == "400-800-1234" }
        act.dataBinding.itemFive.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        val days = shownDialogs()[0].findViewById<EditText>(R.id.edit_date_num)!!
        days.setText("0")
        act.viewWithText("确定").performClick()
        // Zero is below the allowed 1–365, so the dialog stays open and shows the range in a
        // toast.
        waitFor { toastText() == "休眠天数须为1至365之间的整数" }
        days.setText("30")
        act.viewWithText("确定").performClick()
        waitFor { shownDialogs().isEmpty() }
        assertEquals("设置成功", toastText())
        act.dataBinding.itemFive.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        // Opening the dialog again shows the saved 30, so the value was stored and read back
        // rather than only accepted.
        assertEquals("30", shownDialogs()[0].findViewById<EditText>(R.id.edit_date_num)!!.text.toString())
        act.viewWithText("取消").performClick()
        act.dataBinding.itemOne.performClick()
        assertTrue(next(act) is AboutAct)
        act.viewWithText("退出登录") // offered here; logging out is SessionTest's
    }

    @Test
    fun myInfoLoginName() {
        logIn()
        val act = Robolectric.buildActivity(MyInfoAct::class.java).setup().get()
        // "立即设置" is the text shown while the account has no login name yet.
        waitFor { act.dataBinding.amountText.text.toString() == "立即设置" }
        act.dataBinding.amountText.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        val name = shownDialogs().last().findViewById<EditText>(R.id.et_login_name)!!
        name.setText("13912345678")
        shownDialogs().last().findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        // A name shaped like a phone number (11 digits starting with 1) is refused without
        // waiting, so the check is made in the dialog.
        assertEquals("用户名需为非手机号码格式", toastText())
        name.setText("zhangsan01")
        shownDialogs().last().findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { act.dataBinding.amountText.text.toString() == "zhangsan01" }
        UserSession.logout()
        logIn("zhangsan01", "pass1234") // the new name logs in
        // Logging in with "zhangsan01" reaches the seeded "Top Agent", so the name was saved for
        // that account on the server.
        assertEquals("Top Agent", UserSession.getLogin()!!.agentName)
    }

    @Test
    fun fundPasswordIsSixDigits() {
        logIn()
        val update = Robolectric.buildActivity(UpdateAmountPassAct::class.java).setup().get()
        update.dataBinding.etOldPass.setText("112233")
        update.dataBinding.etNewPass.setText("12345a")
        update.dataBinding.bottomBtn.submitButton.performClick()
        // Neither check waits, so both screens refuse a non-numeric or seven-digit password before
        // sending a request.
        assertEquals("请输入密码格式为6位纯数字", toastText())
        val set = Robolectric.buildActivity(SetAmountPassAct::class.java).setup().get()
        set.dataBinding.etPwd.setText("1234567")
        set.dataBinding.submitLayout.btnSubmit.performClick()
        assertEquals("请输入密码格式为6位纯数字", toastText())
    }

    @Test
    fun fundPassword() {
        UserSession.logout() // the class's tests share one process
        logIn("13800000002", "word5678") // has no fund password yet
        val set = Robolectric.buildActivity(SetAmountPassAct::class.java).setup().get()
        // The phone field fills in once the account has loaded; the SMS code is sent to that
        // number.
        waitFor { set.dataBinding.phoneInfoLayout.etPhone.text.toString() == "13800000002" }
        set.dataBinding.etPwd.setText("112233")
        set.dataBinding.phoneInfoLayout.tvGetCode.performClick()
        val codes = StandIn.server.state.obj("smsCodes")
        // Codes are stored by the server under "phone|purpose"; this purpose is the fund-password
        // check.
        waitFor { codes.has("13800000002|CAPITAL_PASSWORD_VERIFY") }
        set.dataBinding.phoneInfoLayout.etSmsCode.setText("000000")
        set.dataBinding.submitLayout.btnSubmit.performClick()
        waitFor { toastText() == "短信验证码错误" }
        set.dataBinding.phoneInfoLayout.etSmsCode.setText(codes.get("13800000002|CAPITAL_PASSWORD_VERIFY").asString)
        set.dataBinding.submitLayout.btnSubmit.performClick()
        // The screen finishes itself only after the server accepted the code and stored "112233".
        waitFor { set.isFinishing }

        val update = Robolectric.buildActivity(UpdateAmountPassAct::class.java).setup().get()
        update.dataBinding.etOldPass.setText("999999")
        update.dataBinding.etNewPass.setText("445566")
        update.dataBinding.bottomBtn.submitButton.performClick()
        // "999999" is not the fund password just set, so the server refuses the change and the
        // screen stays open for the right old password.
        waitFor { toastText() == "原资金密码错误" }
        update.dataBinding.etOldPass.setText("112233")
        update.dataBinding.bottomBtn.submitButton.performClick()
        waitFor { update.isFinishing }

        UserSession.logout() // the withdrawal dialog takes the new fund password, not the old one
        val home = logInToHome("13800000002", "word5678")
        val my = home.openMyTab()
        // "0" is this second account's balance on the tab; waiting for it means the tab has loaded
        // before the withdrawal entry is tapped.
        waitFor { my.dataBinding.balanceText.text.toString() == "0" }
        my.dataBinding.settleView.performClick() // a level-2 agent: no contract check
        val tixian = next(home) as AccountTixianAct
        tixian.dataBinding.tvTiXianAccountNo.performClick()
        pick("分润账户")
        // Both the withdrawable amount and the company list must be loaded before the next button
        // does anything useful.
        waitFor { describe(tixian).contains("可提现 ¥980.00") && tixian.allCompanyData.isNotEmpty() }
        tixian.dataBinding.etTixianAmount.setText("100")
        // The first pass enters the old password and must be refused; the second enters the new
        // one and must submit, proving the change reached the withdrawal check.
        for (pass in listOf("112233", "445566")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap a second
            val shown = shownDialogs().size // the home screen's notice stays open behind
            tixian.dataBinding.layoutBottom.btnNext.performClick()
            waitFor { shownDialogs().size > shown }
            // The password dialog is a keypad: each digit is entered by tapping the view whose
            // text is that digit.
            pass.forEach { tixian.viewWithText(it.toString()).performClick() }
            waitFor { toastText() == if (pass == "112233") "资金密码错误" else "提现申请已提交" }
        }
    }

    @Test
    fun agreements() {
        logIn()
        val act = Robolectric.buildActivity(MyAgrementAct::class.java).setup().get()
        // "分润结算协议" appearing shows the list has loaded; the tapped row is another entry of the
        // same list.
        waitFor { describe(act).contains("分润结算协议") }
        (act.viewWithText("代理商合作协议").parent as View).performClick() // the row
        val pdf = next(act) as MyAgrementToLookAct
        // The PDF view only becomes shown once the document has been loaded into it.
        waitFor { pdf.dataBinding.pdfView.isShown }
    }
}
