package app.session

import app.home.common.CommonViewModel
import app.util.KvStore
import cn.albeza.agent_home.ui.my.SettingAct
import cn.albeza.agent_login.ui.TokenErrorAct
import cn.albeza.agent_login.ui.UserLoginAct
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.describe
import testsupport.logIn
import testsupport.next
import testsupport.viewWithText
import testsupport.waitFor

/** Session and caches across a restart, log out, an expired session. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /** A new process: what the objects held in memory is gone (the KV store's open files among it), the files are left. */
    private fun restart() {
        for (o in listOf(UserSession, DictCache)) o.javaClass.declaredFields.filter { it.name.startsWith("cached") }
            .forEach { it.isAccessible = true; it.set(o, null) }
        (MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun sessionAndDictionaryOutliveARestartAndLogOutClearsTheSession() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the home screen it opened
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        restart()
        assertEquals("Top Agent", UserSession.getLogin()!!.agentName)
        assertNotNull(DictCache.getDict())
        assertNotNull(MMKV.defaultMMKV().decodeString("LOGINTOKEN_KEY", null)) // read back from the store's files

        val settings = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        settings.viewWithText("退出登录").performClick()
        settings.viewWithText("确定退出").performClick()
        assertTrue(next() is UserLoginAct)
        assertNull(KvStore.getStringOrNull("LOGINTOKEN_KEY"))
        restart()
        assertNull(UserSession.getLogin())
    }

    @Test
    fun anExpiredSessionLeadsBackToLogin() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // the home screen it opened
        StandIn.server.state.sessions.clear()
        Robolectric.buildActivity(SettingAct::class.java).setup() // asks the server for its settings
        val expired = next() as TokenErrorAct
        assertTrue(describe(expired).contains("登录失效,请重新登录"))
        expired.viewWithText("确定").performClick()
        assertTrue(next() is UserLoginAct)
    }
}
