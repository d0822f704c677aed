package cn.albeza.agent_home.ui.daltator

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.rowWithText
import testsupport.waitFor

/** D1: the home's merchant entry lists the agent's merchants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class DaltaTorActTest {
    @Test
    fun listsTheAgentsMerchants() {
        val home = logInToHome()
        home.rowWithText("商户管理").performClick()
        val list = next(home)
        waitFor { describe(list).contains("Green Grocer") }
        val shown = describe(list)
        assertTrue(shown, shown.contains("Blue Cafe") && shown.contains("Sunny Books") && !shown.contains("Far Shop"))
    }
}
