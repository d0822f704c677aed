/*
 * Walks binding and replacing from the devices hub. The binding list leaves out devices already
 * bound, and its dialog refuses a submit until a merchant is picked on a query screen that lists
 * only this channel's merchants; a bind that succeeds drops the device from the list. The
 * rebinding list shows only bound devices, and its change dialog asks for a new SN, rejects a
 * sub-agent's device and takes a free one of mine. The second half relies on the first, since
 * SN0001 is bound there before it is replaced.
 */
package cn.albeza.agent_home.ui.devmanager

import android.view.View
import android.widget.EditText
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.waitFor

/** Binding and replacing: a free device bound to a merchant; a bound device replaced by a free one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerBindingTest {

    @Test
    fun bindsAFreeDeviceThenReplacesABoundOne() {
        val hub = openDevices()
        hub.dataBinding.addressItem.performClick()
        val bind = next(hub) as DevManagerBindingAct
        bind.waitShows("SN号 SN0001")
        assertFalse(describe(bind).contains("SN0004")) // bound already
        // tvDevIssued in the SN0001 row opens the bind dialog; submitting at once shows that a
        // merchant is required.
        bind.rowWithText("SN号 SN0001").findViewById<View>(R.id.tvDevIssued)!!.performClick()
        val dialog = shownDialogs().last()
        dialog.tap(cn.albeza.lib_core.R.id.submit)
        assertEquals("请选择绑定商户", toastText())
        dialog.tap(R.id.llAgentName)
        val query = next(bind) as DevManagerBindingMerQueryAct
        query.waitShows("Green Grocer")
        assertFalse(describe(query).contains("Blue Cafe")) // another channel's
        query.rowWithText("Green Grocer").performClick()
        query.returnTo(bind)
        dialog.tap(cn.albeza.lib_core.R.id.submit)
        // SN0001 leaving the list shows the bind went through.
        waitFor { !describe(bind).contains("SN0001") }
        assertEquals("操作成功", toastText())

        hub.dataBinding.remarkItem.performClick()
        val rebind = next(hub) as DevManagerRebindingAct
        rebind.waitShows("SN号 SN0004")
        assertFalse(describe(rebind).contains("SN0006")) // not bound
        // SN0001, bound above, is the device replaced.
        rebind.rowWithText("SN号 SN0001").findViewById<View>(R.id.tvDevIssued)!!.performClick()
        val change = shownDialogs().last()
        // Green Grocer is the merchant SN0001 was bound to above.
        rebind.waitShows("Green Grocer")
        change.tap(cn.albeza.lib_core.R.id.submit)
        assertEquals("请输入新SN号", toastText())
        change.findViewById<EditText>(R.id.etReBindingNewSn)!!.setText("SN0101")
        change.tap(cn.albeza.lib_core.R.id.submit)
        waitFor { toastText() == "机具不属于当前代理商" } // a sub-agent's device
        change.findViewById<EditText>(R.id.etReBindingNewSn)!!.setText("SN0006")
        change.tap(cn.albeza.lib_core.R.id.submit)
        // The row then shows SN0006 where SN0001 was.
        waitFor { describe(rebind).contains("SN号 SN0006") && !describe(rebind).contains("SN0001") }
        assertEquals("操作成功", toastText())
    }
}
