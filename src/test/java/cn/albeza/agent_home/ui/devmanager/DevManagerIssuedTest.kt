package cn.albeza.agent_home.ui.devmanager

import agent.devmanager.issued.DevIssuedFragment
import agent.devmanager.issued.DevManagerIssuedPublicFragment
import android.app.Dialog
import android.view.View
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.returnTo
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.textsOf
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** C3: issue devices picked by a list of SNs to a sub-agent; a stale list's device is reported failed; the public tab's issue
 *  puts the channel's policy and first trade on the device it moves; the records (C11) show the moves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerIssuedTest {

    @Test
    fun issuesPickedDevicesToASubAgent() {
        val hub = openDevices()
        hub.dataBinding.typeItem.performClick()
        val tab = next(hub) as DevManagerIssuedTabAct
        val pages = tab.supportFragmentManager.fragments.filterIsInstance<DevIssuedFragment>()
        val std = pages.first { it !is DevManagerIssuedPublicFragment }
        val pub = pages.first { it is DevManagerIssuedPublicFragment }
        waitFor { std.dataBinding.titleText.text == "总计：4台" && pub.dataBinding.titleText.text == "总计：4台" }

        tab.dataBinding.toolbar.tvRightTitle.performClick()
        val screen = next(tab) as DevManagerIssuedScreenAct
        screen.dataBinding.contentEditor.setText("SN0002,,SN0003")
        screen.dataBinding.titleBinding.contentEditor.performClick()
        assertEquals("输入sn号中有空机具号", toastText())
        screen.dataBinding.contentEditor.setText("SN0002,SN0003")
        screen.dataBinding.titleBinding.contentEditor.performClick()
        screen.returnTo(tab)
        waitFor { std.dataBinding.titleText.text == "总计：2台" }
        std.dataBinding.listHeader.tvIssue.performClick()
        assertEquals("请选择下发机具", toastText())
        for (sn in listOf("SN0002", "SN0003")) rowOfSn(std.dataBinding.recyclerView, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        assertEquals("已选择: 2台", std.dataBinding.listHeader.tvSelectedCount.text.toString())
        issueTo(tab, std)
        waitFor { std.dataBinding.titleText.text == "总计：0台" }
        assertEquals("操作成功", toastText())

        // The other tab still lists SN0002: issuing it with SN0006 moves SN0006 and reports SN0002.
        tab.dataBinding.viewPager.currentItem = 1
        for (sn in listOf("SN0002", "SN0006")) rowOfSn(pub.dataBinding.recyclerView, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        issueTo(tab, pub) { dialog ->
            layOut(dialog.window!!.decorView)
            dialog.tap(R.id.tvPolicyName)
            val chose = next(tab)
            chose.waitShows("Common Policy One")
            chose.viewWithText("Common Policy One").performClick()
            chose.returnTo(tab)
            dialog.tap(R.id.tvDitchFirstTrade)
            tapPopupItem("59")
            assertEquals(listOf("Channel One", "59", "Common Policy One"), textsOf(dialog.findViewById<View>(R.id.llDitchRoot)!!.parent as View))
        }
        val result = next(tab) as DevManagerOperationResultsAct
        result.waitShows("机具不属于当前代理商")
        assertEquals("1台 1台", "${result.dataBinding.tvThird.text} ${result.dataBinding.tvFirst.text}")
        assertTrue(describe(result), describe(result).contains("SN0002"))

        hub.dataBinding.cardItem.performClick()
        val records = next(hub) as DevManagerCirculationRecordAct
        records.waitShows("总计：5台") // issued: 2 before, then 2 and 1
        rowOf(records.viewWithText("Second Agent")).performClick()
        val batch = next(records)
        batch.waitShows("SN0006")
        assertTrue(describe(batch), describe(batch).contains("Common Policy One"))
    }

    /** 下发, pick the receiving agent, submit. */
    private fun issueTo(tab: DevManagerIssuedTabAct, page: DevIssuedFragment, channels: (Dialog) -> Unit = {}) {
        page.dataBinding.listHeader.tvIssue.performClick()
        val dialog = shownDialogs().last()
        dialog.tap(cn.albeza.lib_core.R.id.submit)
        assertEquals("请选择接收代理", toastText())
        dialog.tap(R.id.llAgentName)
        val picker = next(tab)
        picker.waitShows("Second Agent")
        picker.viewWithText("Second Agent").performClick()
        picker.returnTo(tab)
        channels(dialog)
        dialog.tap(cn.albeza.lib_core.R.id.submit)
    }
}
