/*
 * Walks the two-step login-phone change against the server state held by StandIn.
 * UpdateLoginPhoneAct checks an SMS code sent to the current phone, then opens
 * UpdateLoginPhoneStep2Act. Step 2 refuses a phone that is already bound, then binds a new one
 * with its own code. The run ends by logging in with the new phone and checking that it reaches
 * the same agent, "A1001".
 */
package cn.albeza.agent_home.ui.my

import app.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.logIn
import testsupport.next
import testsupport.toastText
import testsupport.waitFor

/** Login phone change (a class of its own: it changes the seeded user's login phone for the rest of the process). */
@RunWith(RobolectricTestRunner::class)
class LoginPhoneTest {
    @Test
    fun changeLoginPhone() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // HomeAct, after login
        // Sent codes are kept in this JSON object under "phone|purpose" keys. It is read again
        // after each send, so the waits see codes as the server writes them.
        val codes = StandIn.server.state.obj("smsCodes")
        val old = Robolectric.buildActivity(UpdateLoginPhoneAct::class.java).setup().get()
        // The current phone is filled in asynchronously; tapping 获取验证码 before it appears would
        // request a code for an empty number.
        waitFor { old.dataBinding.form.etPhone.text.toString() == "13800000001" }
        old.dataBinding.form.tvGetCode.performClick()
        waitFor { codes.has("13800000001|VERIFY_OLD_MOBILEPHONE") }
        // "000000" is taken to be a code the server did not issue, so the first 下一步 must be
        // refused with "短信验证码错误".
        old.dataBinding.form.etSmsCode.setText("000000")
        old.dataBinding.footer.btnNext.performClick()
        waitFor { toastText() == "短信验证码错误" }
        old.dataBinding.form.etSmsCode.setText(codes.get("13800000001|VERIFY_OLD_MOBILEPHONE").asString)
        old.dataBinding.footer.btnNext.performClick()
        // The cast fails the test if the correct code leads anywhere other than step 2.
        val step2 = next(old) as UpdateLoginPhoneStep2Act

        step2.dataBinding.content.etPhone.setText("13800000002")
        step2.dataBinding.footer.btnSubmit.performClick()
        // 13800000002 already belongs to another seeded account (SettingsTest logs in with it), so
        // binding it must be refused before any code is asked for.
        waitFor { toastText() == "该手机号已被绑定" }
        step2.dataBinding.content.etPhone.setText("13900000003")
        step2.dataBinding.content.tvGetCode.performClick()
        waitFor { codes.has("13900000003|BIND_NEW_MOBILEPHONE") }
        step2.dataBinding.content.etSmsCode.setText(codes.get("13900000003|BIND_NEW_MOBILEPHONE").asString)
        step2.dataBinding.footer.btnSubmit.performClick()
        waitFor { toastText() == "登录手机号绑定成功" }
        // Logging out first makes logIn start from a fresh session rather than the one bound to
        // the old phone.
        UserSession.logout()
        logIn("13900000003") // the bound phone logs in to the same account
        assertEquals("A1001", UserSession.getLogin()?.agentNo)
    }
}
