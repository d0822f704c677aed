package cn.albeza.agent_home.ui.daltator

import app.home.common.CommonViewModel
import app.session.DictCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.describe
import testsupport.logIn
import testsupport.waitFor

/** D1: the merchant list loads the agent's merchants once the screen is set up. */
@RunWith(RobolectricTestRunner::class)
class DaltaTorActTest {
    @Test
    fun listsTheAgentsMerchants() {
        logIn()
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        val list = Robolectric.buildActivity(DaltaTorAct::class.java).setup().get()
        waitFor { describe(list).contains("Green Grocer") }
        val shown = describe(list)
        assertTrue(shown, shown.contains("Blue Cafe") && shown.contains("Sunny Books"))
    }
}
