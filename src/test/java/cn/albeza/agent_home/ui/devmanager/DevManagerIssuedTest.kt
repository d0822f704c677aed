package cn.albeza.agent_home.ui.devmanager

import agent.devmanager.issued.DevIssuedFragment
import agent.devmanager.issued.DevManagerIssuedPublicFragment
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
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** C3: issue devices picked by a list of SNs to a sub-agent; a stale list's device is reported failed; the records (C11) show the move. */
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
        issueTo(tab, pub)
        val result = next(tab) as DevManagerOperationResultsAct
        result.waitShows("机具不属于当前代理商")
        assertEquals("1台 1台", "${result.dataBinding.tvThird.text} ${result.dataBinding.tvFirst.text}")
        assertTrue(describe(result), describe(result).contains("SN0002"))

        hub.dataBinding.cardItem.performClick()
        val records = next(hub) as DevManagerCirculationRecordAct
        records.waitShows("总计：5台") // issued: 2 before, then 2 and 1
    }

    /** 下发, pick the receiving agent, submit. */
    private fun issueTo(tab: DevManagerIssuedTabAct, page: DevIssuedFragment) {
        page.dataBinding.listHeader.tvIssue.performClick()
        val dialog = shownDialogs().last()
        dialog.tap(cn.albeza.lib_core.R.id.submit)
        assertEquals("请选择接收代理", toastText())
        dialog.tap(R.id.llAgentName)
        val picker = next(tab)
        picker.waitShows("Second Agent")
        picker.viewWithText("Second Agent").performClick()
        picker.returnTo(tab)
        dialog.tap(cn.albeza.lib_core.R.id.submit)
    }
}
