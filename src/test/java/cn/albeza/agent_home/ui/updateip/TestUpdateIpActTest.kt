/*
 * Covers two developer screens. TestUpdateIpAct shows the current base URL, stores a server choice
 * in KvStore and, on submit, logs out and calls System.exit. The test refuses that exit through a
 * SecurityManager, so the JVM keeps running and the stored values can be checked afterwards. A
 * second test opens the screen at route "/agent_home/TestAct" through ARouter and checks its
 * buttons and where two of them lead.
 */
package cn.albeza.agent_home.ui.updateip

import android.view.View
import app.session.UserSession
import app.util.KvStore
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.melnetix.MelneTixAct
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.StandIn
import testsupport.describe
import testsupport.logIn
import testsupport.next
import testsupport.shownDialogs
import testsupport.viewWithText
import java.security.Permission

/** The developer screen saves the server the next start uses, logs out and ends the process; the test screen's buttons. */
@RunWith(RobolectricTestRunner::class)
class TestUpdateIpActTest {

    @Test
    fun savesTheChosenServerThenEndsTheProcess() {
        logIn()
        val act = Robolectric.buildActivity(TestUpdateIpAct::class.java).setup().get()
        // Before any choice the screen shows the URL of the server the tests talk to.
        assertTrue(describe(act).contains("url=" + StandIn.server.baseUrl()))
        act.dataBinding.radioTest.performClick()
        // Tapping the test radio stores 1 under "test_key" at once and switches the shown URL to
        // the test server's.
        assertEquals(1, KvStore.getInt("test_key", 0))
        assertTrue(describe(act).contains("url=http://test.api.example/"))

        act.dataBinding.inputText.setText("http://10.0.2.2:8099/")
        // System.exit ends the app's process; here it is refused, so the test JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            // Left empty so every other permission check passes; only exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val e = try {
            // The SecurityException from checkExit reaches the test wrapped inside an
            // IllegalStateException, which assertThrows catches and returns.
            assertThrows(IllegalStateException::class.java) { act.dataBinding.submitButton.performClick() }
        } finally {
            // Removed in finally so later tests run without the manager even if the click does not
            // throw.
            System.setSecurityManager(null)
        }
        // The refused exit sits two causes deep, and its message shows the screen asked for exit
        // status 0.
        assertEquals("exit 0", e.cause!!.cause!!.message)
        // Submitting with a typed URL stores 3 under "test_key", replacing the 1 chosen earlier,
        // and saves the URL for the next start.
        assertEquals(3, KvStore.getInt("test_key", 0))
        assertEquals("http://10.0.2.2:8099/", KvStore.getString("test_key_url"))
        // The screen logged out before trying to exit, so no login survives it.
        assertNull(UserSession.getLogin())
    }

    @Test
    fun testScreenButtonsSayWhatTheyDo() {
        logIn()
        ARouter.getInstance().build("/agent_home/TestAct").navigation() // as a menu entry of that path opens it
        val act = next()
        // describe renders the view tree as indented lines; the buttons must appear in this order
        // under the "登录" section.
        assertTrue(describe(act).contains("登录\n  ShapeButton: 退出登录\n  ShapeButton: 拓展代理\n  ShapeButton: 代理管理\n  ShapeButton: 政策模板\n  ShapeButton: 修改昵称"))
        act.viewWithText("修改昵称").performClick()
        // 修改昵称 opens a dialog whose assessment item layout is visible.
        assertTrue(shownDialogs().last().findViewById<View>(R.id.layout_action_assessment_item)!!.isShown)
        act.viewWithText("拓展代理").performClick()
        // 拓展代理 starts MelneTixAct.
        assertTrue(next(act) is MelneTixAct)
    }
}
