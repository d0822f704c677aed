package cn.albeza.agent_home.ui.devmanager

import android.view.View
import agent.devmanager.issued.DevRecoveryOrganFragment
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerRecoveryTest {

    /** From the overview, recover one of a sub-agent's devices; it shows up among my received records; then two of my organisation's. */
    @Test
    fun recoversADeviceFromASubAgent() {
        val act = openDevices()
        act.dataBinding.statusItem.performClick()
        val rec = next(act)
        waitFor { describe(rec).contains("SN号 SN0102") }
        val shown = shownDialogs().size // the home's notices stay up behind
        rowOf(rec.viewWithText("SN号 SN0101")).findViewById<View>(R.id.tvDevIssued)!!.performClick()
        waitFor { shownDialogs().size > shown }
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { !describe(rec).contains("SN0101") }
        assertEquals("操作成功", toastText())

        act.dataBinding.cardItem.performClick()
        val records = next(act)
        waitFor { describe(records).contains("总计：4台") } // 3 received before, and SN0101

        // From my organisation: two of its devices in a batch, after a 回收 with none chosen.
        var tab = rec.viewWithText("从机构回收")
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val org = (rec as DevManagerRecoverysAct).supportFragmentManager.fragments.filterIsInstance<DevRecoveryOrganFragment>().single()
        waitFor { org.mDevManagerRecoveryAdapter.data.size == 3 }
        org.dataBinding.bottomBar.btnAction.performClick()
        assertEquals("请选择回收机具", toastText())
        for (sn in listOf("SN0201", "SN0202")) rowOfSn(org.dataBinding.lvRecord, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        org.dataBinding.bottomBar.btnAction.performClick()
        waitFor { shownDialogs().size > shown }
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { org.mDevManagerRecoveryAdapter.data.map { it.sn } == listOf("SN0203") } // the bound one stays
    }
}
