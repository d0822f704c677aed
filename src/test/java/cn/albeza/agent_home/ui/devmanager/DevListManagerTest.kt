/*
 * Drives the device list end to end: from the devices hub it opens the list, narrows it with a
 * product chip, then opens the filter screen, sets type, product, binding status, activity
 * standard and an SN range, and returns to check which rows remain. It then opens one row's detail
 * and, by routing straight to the receipt QR screen with that row as "bean", saves the code to the
 * album. Each step acts on the screen the step before opened, so the order of taps is fixed.
 */
package cn.albeza.agent_home.ui.devmanager

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Gallery
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.pick
import testsupport.returnTo
import testsupport.textsOf
import testsupport.rowWithText
import testsupport.toastText
import testsupport.waitFor

/** From the home menu, the device list (mine and my sub-agents'), a product chip, a filter by product, status and SN range, a device's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevListManagerTest {

    @Test
    fun listsFiltersAndShowsADevice() {
        val hub = openDevices()
        // footerLayout is the hub's way into the list; next(hub) is then cast to the list screen
        // it opened.
        hub.dataBinding.footerLayout.performClick()
        val list = next(hub) as DevListManagerAct
        list.waitShows("SN号 SN0001")
        waitFor { list.mDevManagerListAdapter.data.any { it.sn == "SN0101" } } // 全部: a sub-agent's too, further down
        val chips = list.dataBinding.recyclerView
        // The count of 2 matches the two chips asserted below, POS Classic with 7 and POS Mini
        // with 4.
        waitFor { chips.childCount == 2 }
        (0 until 2).map(chips::getChildAt).first { textsOf(it).contains("POS Mini") }.performClick()
        // SN0001 leaving the list marks the reload for the POS Mini chip as done.
        waitFor { !describe(list).contains("SN0001") }
        assertEquals(listOf("POS Classic", "7", "POS Mini", "4"), textsOf(chips)) // the chips stay

        // The toolbar's right title opens the filter screen.
        list.dataBinding.toolbar.tvRightTitle.performClick()
        val screen = next(list) as DevListManagerScreenAct
        screen.dataBinding.llFourth.performClick() // a first-trade activity before a policy
        assertEquals("请先选择市场政策后再选择首笔交易", toastText())
        screen.dataBinding.includeBar.btnReset.performClick() // the chip's product goes too
        // More than one type label means the reset's reload has arrived before llSeventh is used.
        waitFor { screen.hardwareTypeLabels.size > 1 }
        screen.dataBinding.llSeventh.performClick()
        pick("POS")
        // tv8 holds the type picked under llSeventh.
        assertEquals("POS", screen.dataBinding.tv8.text.toString())
        screen.dataBinding.llSixth.performClick()
        pick("POS Mini")
        screen.dataBinding.llThird.performClick()
        pick("已绑定")
        screen.dataBinding.llSecond.performClick(); pick("达标") // 活动标准: SN0005 is
        // With 已绑定 and 达标 set, the range SN0002 to SN0006 should keep SN0005 and drop SN0004.
        screen.dataBinding.etSnBegin.setText("SN0002")
        screen.dataBinding.etSnEnd.setText("SN0006")
        screen.dataBinding.includeBar.btnSearch.performClick()
        screen.returnTo(list)
        // SN0006 vanishing marks the filtered list as loaded.
        waitFor { !describe(list).contains("SN0006") }
        val shown = describe(list)
        assertTrue(shown, shown.contains("SN号 SN0005"))
        assertFalse(shown, shown.contains("SN0004"))

        list.rowWithText("SN号 SN0005").performClick()
        val detail = next(list) as DevListManagerDetailAct
        detail.waitShows("Green Grocer")
        assertTrue(describe(detail), describe(detail).contains("SN0005"))

        // The receipt QR, saved to the album. No screen here opens it: its route takes a list row as "bean".
        val row = list.mDevManagerListAdapter.data.first { it.sn == "SN0005" }
        ARouter.getInstance().build("/devmanageract/ElectCodeAct").withSerializable("bean", row).navigation(list)
        val code = next(list) as ElectCodeAct
        assertEquals("SN0005", code.dataBinding.snText.text.toString())
        assertNotNull(code.dataBinding.qrCodeImage.drawable)
        // Gallery is given album.png before the save, and its saved files are read back after it.
        Gallery.serve("album.png")
        // Both storage permissions are granted up front, so the save does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        code.dataBinding.saveButton.performClick()
        waitFor { toastText() == "保存相册成功" }
        assertEquals(0x89, Gallery.saved.last().readBytes()[0].toInt() and 0xff) // a PNG
    }
}
