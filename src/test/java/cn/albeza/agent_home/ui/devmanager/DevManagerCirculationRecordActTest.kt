/*
 * Opens the transfer records from the devices hub, waits until both a received record from Head
 * Office and an issued one to Second Agent are listed, and checks the total of 3 devices. Tapping
 * the Second Agent record opens that batch, whose detail lists SN0101 and SN0102.
 */
package cn.albeza.agent_home.ui.devmanager

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.viewWithText
import testsupport.waitFor

/** Transfer records in (received) and out (issued to Second Agent), and the devices of one batch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerCirculationRecordActTest {

    @Test
    fun showsInAndOutRecordsAndABatch() {
        val hub = openDevices()
        hub.dataBinding.cardItem.performClick()
        val act = next(hub) as DevManagerCirculationRecordAct
        waitFor { describe(act).contains("Head Office") && describe(act).contains("Second Agent") }
        assertTrue(describe(act), describe(act).contains("总计：3台"))
        // rowOf climbs from the text to its list row, the view the adapter listens on.
        rowOf(act.viewWithText("Second Agent")).performClick()
        val detail = next(act)
        waitFor { describe(detail).contains("SN0102") }
        assertTrue(describe(detail), describe(detail).contains("SN0101"))
    }
}
