package cn.albeza.agent_home.ui.devmanager

import agent.devmanager.issued.DevIssuedFragment
import agent.devmanager.issued.DevManagerIssuedPublicFragment
import agent.devmanager.issued.DevRecoveryOrganFragment
import android.app.Dialog
import android.view.View
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.describe
import testsupport.next
import testsupport.returnTo
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.textsOf
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** Transfer two devices to my organisation, one of them issued meanwhile from another phone (the results screen
 *  reports it, the organisation's recovery list holds the other); issue devices picked by a list of SNs
 *  to a sub-agent without a login, then recover one of them; the public tab lists the common-code devices, and its
 *  issue puts the channel's policy and first trade on those it moves; the transfer records show the moves. */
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
        waitFor { std.dataBinding.titleText.text == "总计：4台" && pub.dataBinding.titleText.text == "总计：2台" }

        // 转送机构: two devices to my organisation, with its policy, chosen once the organisation is.
        for (sn in listOf("SN0001", "SN0006")) rowOfSn(std.dataBinding.recyclerView, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        StandIn.server.state.find("terminals", "sn", "SN0006").addProperty("agentNo", "A1002") // issued from another phone
        std.dataBinding.listHeader.tvTransferOrg.performClick()
        val toOrg = shownDialogs().last()
        toOrg.tap(R.id.llMyPolicy)
        assertEquals("请选择接收机构", toastText())
        for ((row, pick) in listOf(R.id.llAgentName to "North Branch", R.id.llMyPolicy to "电签政策B")) {
            toOrg.tap(row)
            val picker = next(tab)
            picker.waitShows(pick)
            picker.viewWithText(pick).performClick()
            picker.returnTo(tab)
        }
        toOrg.tap(cn.albeza.lib_core.R.id.submit)
        val result = next(tab) as DevManagerOperationResultsAct
        result.waitShows("机具不属于当前代理商")
        assertEquals("1台 1台", "${result.dataBinding.tvThird.text} ${result.dataBinding.tvFirst.text}")
        assertTrue(describe(result), describe(result).contains("SN0006"))
        waitFor { std.dataBinding.titleText.text == "总计：2台" }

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
        issueTo(tab, std, "East Agent")
        waitFor { std.dataBinding.titleText.text == "总计：0台" }
        assertEquals("操作成功", toastText())

        // The other tab lists the common-code devices: both go out on the channel's policy and first trade.
        tab.dataBinding.viewPager.currentItem = 1
        for (sn in listOf("SN0007", "SN0008")) rowOfSn(pub.dataBinding.recyclerView, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        issueTo(tab, pub) { dialog ->
            waitFor { layOut(dialog.window!!.decorView); dialog.findViewById<View>(R.id.tvPolicyName) != null } // the channels come from their own request
            dialog.tap(R.id.tvPolicyName)
            val chose = next(tab)
            chose.waitShows("Common Policy One")
            chose.viewWithText("Common Policy One").performClick()
            chose.returnTo(tab)
            dialog.tap(R.id.tvDitchFirstTrade)
            tapPopupItem("59")
            assertEquals(listOf("Channel One", "59", "Common Policy One"), textsOf(dialog.findViewById<View>(R.id.llDitchRoot)!!.parent as View))
        }
        waitFor { pub.dataBinding.titleText.text == "总计：0台" }

        hub.dataBinding.statusItem.performClick() // the organisation holds SN0001
        val rec = next(hub) as DevManagerRecoverysAct
        rec.waitShows("SN号 SN0002") // East Agent's, back to me
        rowOf(rec.viewWithText("SN号 SN0002")).findViewById<View>(R.id.tvDevIssued)!!.performClick()
        shownDialogs().last().tap(cn.albeza.lib_core.R.id.submit)
        waitFor { !describe(rec).contains("SN0002") }
        var orgTab = rec.viewWithText("从机构回收")
        while (!orgTab.isClickable) orgTab = orgTab.parent as View
        orgTab.performClick()
        val org = rec.supportFragmentManager.fragments.filterIsInstance<DevRecoveryOrganFragment>().single()
        waitFor { "SN0001" in org.mDevManagerRecoveryAdapter.data.map { it.sn } }
        rec.waitShows("电签政策B") // its row, once the list has laid it out

        hub.dataBinding.cardItem.performClick()
        val records = next(hub) as DevManagerCirculationRecordAct
        records.waitShows("总计：7台") // issued: 2 before, then 1 to the organisation, 2 and 2
        records.waitShows("Second Agent") // the rows come after the total
        rowOf(records.viewWithText("Second Agent")).performClick()
        val batch = next(records)
        batch.waitShows("SN0008")
        assertTrue(describe(batch), describe(batch).contains("Common Policy One"))
    }

    /** 下发, pick the receiving agent, submit. */
    private fun issueTo(tab: DevManagerIssuedTabAct, page: DevIssuedFragment, to: String = "Second Agent", channels: (Dialog) -> Unit = {}) {
        page.dataBinding.listHeader.tvIssue.performClick()
        val dialog = shownDialogs().last()
        dialog.tap(cn.albeza.lib_core.R.id.submit)
        assertEquals("请选择接收代理", toastText())
        dialog.tap(R.id.llAgentName)
        val picker = next(tab)
        picker.waitShows(to)
        picker.viewWithText(to).performClick()
        picker.returnTo(tab)
        channels(dialog)
        dialog.tap(cn.albeza.lib_core.R.id.submit)
    }
}
