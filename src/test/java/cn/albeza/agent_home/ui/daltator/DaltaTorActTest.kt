package cn.albeza.agent_home.ui.daltator

import app.home.common.CommonViewModel
import app.session.DictCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.logIn
import testsupport.waitFor

/** D1: the merchant list loads the agent's merchants once the screen is set up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class DaltaTorActTest {
    @Test
    fun listsTheAgentsMerchants() {
        logIn()
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        val list = Robolectric.buildActivity(DaltaTorAct::class.java).setup().get()
        waitFor { describe(list).contains("Green Grocer") }
        val shown = describe(list)
        assertTrue(shown, shown.contains("Blue Cafe") && shown.contains("Sunny Books") && !shown.contains("Far Shop"))
    }
}
