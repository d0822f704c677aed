/*
 * Logs in through the real login screen against StandIn.server and checks the token left in the
 * key-value store. A local helper fills phone, password and agreement, then waits until the view
 * model stops loading. One test maps the stored token back to the phone through the server's
 * sessions. The other swaps the server's signing key for a fresh RSA key, so its answers fail
 * verification, and expects no token kept and no screen opened.
 */
package app.net.crypto

import app.util.KvStore
import cn.albeza.agent_login.ui.UserLoginAct
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.waitFor

/** Every call goes encrypted and signed through DataEncryptInterceptor to the stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class TransportTest {
    private fun logIn(): UserLoginAct {
        val login = Robolectric.buildActivity(UserLoginAct::class.java).setup().get()
        login.dataBinding.etPhone.setText("13800000001")
        login.dataBinding.etPwd.setText("pass1234")
        login.dataBinding.cbAgreement.isChecked = true
        login.dataBinding.btnLogin.performClick()
        // Waiting on loading rather than on a new screen lets the helper serve the failing case
        // too, where none opens.
        waitFor { login.loginViewModel.loading.value == false }
        return login
    }

    @Test
    fun logsInThroughTheEncryptedPath() {
        logIn()
        // The token the app keeps is the one the stand-in issued in its encrypted answer.
        assertEquals("13800000001", StandIn.server.state.sessions[KvStore.getString("LOGINTOKEN_KEY", "")])
    }

    @Test
    fun anAnswerWhoseSignDoesNotVerifyFailsTheCall() {
        val transport = StandIn.server.transport
        val key = transport.signKey
        // A freshly generated private key signs the answers, so the app's check with the known key
        // fails.
        transport.signKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().private
        try {
            logIn()
        } finally {
            // Restored in finally, so a login that throws does not leave the foreign key in place
            // on the shared server.
            transport.signKey = key
        }
        assertEquals("", KvStore.getString("LOGINTOKEN_KEY", ""))
        // A failed login must not open the home screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
