/*
 * Opens the unbinding screen from the devices hub and checks it lists only my devices bound to a
 * merchant. Unbinding with nothing ticked is refused; ticking SN0004 counts one device, and
 * unbinding it removes its row and reports 1 success and 0 failures, with 共1台 left.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View
import android.widget.TextView
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** Unbind devices from their merchants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerUnbindingActTest {

    @Test
    fun unbindsTheTickedDevices() {
        val hub = openDevices()
        hub.dataBinding.dateItem.performClick()
        val act = next(hub) as DevManagerUnbindingAct
        waitFor { describe(act).contains("SN号 SN0005") }
        assertFalse(describe(act).contains("SN0001")) // not bound to a merchant
        assertFalse(describe(act).contains("SN0103")) // a sub-agent's
        act.viewWithText("解绑").performClick()
        assertEquals("请选择要解绑的机具", toastText())

        // A tap on the row itself ticks it, as the count of 1 shows.
        row(act, "SN号 SN0004").performClick()
        assertEquals("已选择: 1台", act.dataBinding.subtitleView.text.toString())
        act.viewWithText("解绑").performClick()
        waitFor { !describe(act).contains("SN0004") }
        assertEquals("解绑成功1台，失败0台", toastText())
        assertEquals("共1台", act.dataBinding.valueView.text.toString())
    }

    /**
     * Returns the laid-out row whose tvDevSn text equals sn exactly, prefix "SN号 " included; first
     * throws if no row on screen matches.
     */
    private fun row(act: DevManagerUnbindingAct, sn: String): View {
        val list = act.dataBinding.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvDevSn)!!.text == sn }
    }
}
