package cn.albeza.agent_home.ui.policytemplate

import android.view.View
import android.widget.EditText
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.logIn
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** D6: the merchant service fee of one merchant, by trade type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class RalbeRiaSetsActTest {

    @Test
    fun setsTheServiceFeeOfOneMerchant() {
        logIn()
        val act = Robolectric.buildActivity(RalbeRiaSetsAct::class.java).setup().get()
        waitFor { describe(act).contains("Blue Cafe") }
        var row = act.viewWithText("Blue Cafe")
        while (row.findViewById<View>(R.id.tvMerChargeSet) == null) row = row.parent as View
        row.findViewById<View>(R.id.tvMerChargeSet)!!.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        val dialog = shownDialogs()[0]
        dialog.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        assertEquals("请选择交易类型", toastText())
        dialog.findViewById<View>(R.id.tvTransactionType)!!.performClick()
        tapPopupItem("贷记卡")
        val rate = dialog.findViewById<EditText>(R.id.editTransactionCost)!!
        rate.setText("0.25")
        dialog.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { describe(act).contains("贷记卡 0.25%") }
        assertEquals("设置成功", toastText())
        assertTrue(describe(act).contains("贷记卡 0.10%")) // Green Grocer's own fee stays
    }
}
