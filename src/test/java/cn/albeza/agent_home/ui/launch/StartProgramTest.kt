/*
 * One end-to-end run from SplashAct through privacy consent and a password login to HomeAct
 * showing its menu. It also checks that push collection is switched on only after consent, and
 * that the agreement text and privacy version are stored.
 */
package cn.albeza.agent_home.ui.launch

import app.util.KvStore
import cn.albeza.agent_home.ui.HomeAct
import cn.albeza.agent_login.ui.UserLoginAct
import cn.jiguang.api.utils.JCollectionAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.describe
import testsupport.next
import testsupport.viewWithText
import testsupport.waitFor

/** The program's start, as README's start command runs it: launcher, privacy dialog, startup page, login, home. */
@RunWith(RobolectricTestRunner::class)
class StartProgramTest {
    @Test
    fun firstStartAgreesLogsInAndShowsTheHomeMenu() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        waitFor { describe(splash).contains("隐私协议") }
        assertFalse(JCollectionAuth.auth) // no push data collection before consent
        splash.viewWithText("同意").performClick()
        val login = next() as UserLoginAct
        assertTrue(JCollectionAuth.auth)
        // Agreeing stores the agreement text the server sent.
        assertEquals("<p>Privacy agreement of the stand-in server.</p>", KvStore.getString("private_agreement_key"))
        assertEquals("1", KvStore.getString("launch_paVersion"))
        login.dataBinding.etPhone.setText("13800000001")
        login.dataBinding.etPwd.setText("pass1234")
        // The agreement box is ticked before the login button is tapped.
        login.dataBinding.cbAgreement.isChecked = true
        login.dataBinding.btnLogin.performClick()
        val home = next()
        assertTrue(home is HomeAct)
        waitFor { describe(home).contains("交易查询") } // the home menu from menu/listMenuTree
    }
}
