package cn.albeza.agent_home.ui.devmanager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.toastText
import testsupport.waitFor

/** C2: from the home menu, the device list, a filter by SN range, a device's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevListManagerTest {

    @Test
    fun listsFiltersAndShowsADevice() {
        val hub = openDevices()
        hub.dataBinding.footerLayout.performClick()
        val list = next(hub) as DevListManagerAct
        list.waitShows("SN号 SN0005")
        assertTrue(describe(list), describe(list).contains("SN号 SN0001"))

        list.dataBinding.toolbar.tvRightTitle.performClick()
        val screen = next(list) as DevListManagerScreenAct
        screen.dataBinding.llFourth.performClick() // a first-trade activity before a policy
        assertEquals("请先选择市场政策后再选择首笔交易", toastText())
        screen.dataBinding.etSnBegin.setText("SN0002")
        screen.dataBinding.etSnEnd.setText("SN0004")
        screen.dataBinding.includeBar.btnSearch.performClick()
        screen.returnTo(list)
        waitFor { !describe(list).contains("SN0001") }
        val shown = describe(list)
        assertTrue(shown, shown.contains("SN号 SN0002") && shown.contains("SN号 SN0004"))
        assertFalse(shown, shown.contains("SN0005"))

        list.rowWithText("SN号 SN0004").performClick()
        val detail = next(list) as DevListManagerDetailAct
        detail.waitShows("Green Grocer")
        assertTrue(describe(detail), describe(detail).contains("SN0004"))
    }
}
