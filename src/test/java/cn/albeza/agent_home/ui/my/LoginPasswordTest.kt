/*
 * Drives the login-password screen through one refused change and one accepted change. After
 * logIn() the HomeAct it started is cleared, so the later next() sees only what this screen
 * starts. A wrong old password must bring the server's "原密码错误" toast. The seeded "pass1234" must
 * then send the user to UserLoginAct, and the new password must log in.
 */
package cn.albeza.agent_home.ui.my

import cn.albeza.agent_login.ui.UserLoginAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.logIn
import testsupport.next
import testsupport.toastText
import testsupport.waitFor

/** Login password change (a class of its own: it changes the seeded user's password for the rest of the process). */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    @Test
    fun loginPassword() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // HomeAct, after login
        val act = Robolectric.buildActivity(UpdateLoginPassAct::class.java).setup().get()
        act.dataBinding.etOldPass.setText("wrong123")
        act.dataBinding.etNewPass.setText("newpass99")
        // The old password is wrong here, so the screen stays open and the new password is kept in
        // its field for the second submit.
        act.dataBinding.headerInclude.submitButton.performClick()
        waitFor { toastText() == "原密码错误" }
        act.dataBinding.etOldPass.setText("pass1234")
        act.dataBinding.headerInclude.submitButton.performClick()
        // A successful change ends the session and starts UserLoginAct; next() fails if any other
        // screen was started.
        assertTrue(next() is UserLoginAct)
        // Proves the server now takes "newpass99" for the seeded user. Later tests in the same
        // process must log in with it.
        logIn(password = "newpass99")
    }
}
