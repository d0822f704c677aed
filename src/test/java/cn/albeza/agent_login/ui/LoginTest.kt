/*
 * Drives UserLoginAct and FindPwdAct against StandIn's server state. Login refuses an empty
 * password without sending a request, shows the server's message for a wrong password, and on
 * success finishes and stores the session token and phone in KvStore. The reset flow starts
 * FindPwdAct for a result. The test builds that screen from the recorded intent, completes the
 * image-code and SMS-code steps, and hands the result back to the login screen, which fills in the
 * phone and logs in with the new password.
 */
package cn.albeza.agent_login.ui

import app.session.UserSession
import app.util.KvStore
import cn.albeza.agent_login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.toastText
import testsupport.waitFor

/** Password login, forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun wrongPasswordShowsTheServersMessageAndAnEmptyFieldSendsNothing() {
        val login = Robolectric.buildActivity(UserLoginAct::class.java).setup().get()
        // The agreement box is ticked first, so the empty-password toast is the only check that
        // stops the click.
        login.dataBinding.cbAgreement.isChecked = true
        login.dataBinding.etPhone.setText("13800000001")
        login.dataBinding.btnLogin.performClick()
        assertEquals(login.getString(R.string.agent_login_pwd), toastText())
        // loading is never set when validation stops the click, so null shows no request was sent.
        assertNull(login.loginViewModel.loading.value) // no request went out

        login.dataBinding.etPwd.setText("pass9999")
        login.dataBinding.btnLogin.performClick()
        // The toast text comes from the server's reply, not from the app's strings.
        waitFor { toastText() == "账号或密码错误" }
        assertFalse(login.isFinishing)

        login.dataBinding.etPwd.setText("pass1234")
        login.dataBinding.btnLogin.performClick()
        waitFor { login.isFinishing }
        assertEquals("Top Agent", UserSession.getLogin()!!.agentName)
        // The server maps each issued token to the phone that logged in; the token the app saved
        // must be the one issued for 13800000001.
        assertEquals("13800000001", StandIn.server.state.sessions[KvStore.getString("LOGINTOKEN_KEY")])
        assertEquals("13800000001", KvStore.getString("LOGIN_MOBLIE"))
    }

    @Test
    fun forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() {
        val st = StandIn.server.state
        // This flag makes the server require an image code before sending an SMS; the change to
        // server state lasts for the rest of the process.
        st.root.addProperty("smsNeedsImageCode", true)
        val login = Robolectric.buildActivity(UserLoginAct::class.java).setup().get()
        login.dataBinding.tvFindPwd.performClick()
        // Robolectric only records a started activity, so the test builds FindPwdAct itself from
        // the intent the login screen started it with.
        val request = waitForResultRequest(login)
        val find = Robolectric.buildActivity(FindPwdAct::class.java, request).setup().get()
        // Opening the screen requests one image code; reading the only entry below relies on there
        // being exactly one.
        waitFor { st.obj("imageCodes").size() == 1 }
        with(find.dataBinding) {
            etPhone.setText("13800000002")
            btnSendCode.performClick()
            // Without the image code the send is refused locally, as the toast comes without a
            // wait.
            assertEquals(find.getString(R.string.agent_login_img_code_hint), toastText())
            etxtImagecode.setText(st.obj("imageCodes").entrySet().single().value.asString)
            btnSendCode.performClick()
            waitFor { toastText() == "验证码已发送" }
            // A successful send disables the button while the countdown runs, so it cannot be
            // tapped again at once.
            assertEquals(false, btnSendCode.isEnabled) // counting down
            etCaptcha.setText("000000")
            etPwd.setText("fresh2024")
            btnSubmit.performClick()
            waitFor { toastText() == "短信验证码错误" }
            // The reset code is stored under "13800000002|FORGOT_PASSWORD_VERIFY".
            etCaptcha.setText(st.obj("smsCodes").get("13800000002|FORGOT_PASSWORD_VERIFY").asString)
            btnSubmit.performClick()
        }
        waitFor { find.isFinishing }
        assertEquals("密码重置成功", toastText())
        // Passes FindPwdAct's result code and intent to the login screen, as the system would when
        // the started screen finishes.
        shadowOf(login).receiveResult(request, shadowOf(find).resultCode, shadowOf(find).resultIntent)
        // The phone comes back in the result intent and is filled into the login form.
        waitFor { login.dataBinding.etPhone.text.toString() == "13800000002" }

        login.dataBinding.etPwd.setText("fresh2024")
        login.dataBinding.cbAgreement.isChecked = true
        login.dataBinding.btnLogin.performClick()
        waitFor { login.isFinishing }
        assertEquals("Second Agent", UserSession.getLogin()!!.agentName)
    }

    /**
     * Polls until the login screen has recorded a start-for-result; reading
     * nextStartedActivityForResult takes the entry off Robolectric's queue, so it is read only
     * here.
     */
    private fun waitForResultRequest(act: UserLoginAct): android.content.Intent {
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(act).nextStartedActivityForResult?.intent; started != null }
        return started!!
    }
}
