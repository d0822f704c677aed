/*
 * Sets the brand service fee on SetBrandServiceFeeAct, first for one merchant and then for a
 * batch. The list shows only the logged-in agent's merchants. A single change goes through a
 * dialog whose hint gives the allowed range and which refuses an empty rate. A batch is refused
 * until the list is narrowed to one market policy. For 电签政策B the dialog offers fixed rates, picked
 * from a popup, and the success toast counts the merchants changed.
 */
package cn.albeza.agent_home.ui.my

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testsupport.toastText
import testsupport.describe
import testsupport.logIn
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.viewWithText
import testsupport.waitFor

/** The brand service fee of one merchant, then of a selection. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the list is laid out
class SetBrandServiceFeeActTest {

    @Test
    fun setsTheFeeOfOneMerchantThenOfAllOfAPolicy() {
        logIn()
        val act = Robolectric.buildActivity(SetBrandServiceFeeAct::class.java).setup().get()
        waitFor { describe(act).contains("Sunny Books") }
        assertFalse(describe(act).contains("Far Shop")) // another agent's merchant

        row(act, "Blue Cafe").findViewById<View>(R.id.tvChange)!!.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        val rate = shownDialogs()[0].findViewById<EditText>(R.id.editTransactionCost)!!
        // The hint carries the range the dialog allows, 0.10% to 0.60%.
        assertEquals("设置区间：0.10~0.60%", rate.hint)
        act.viewWithText("确定").performClick()
        // Confirming an empty rate is refused at once, with no request; the dialog stays open for
        // the next try.
        assertEquals("请输入品牌服务费", toastText())
        rate.setText("0.45")
        act.viewWithText("确定").performClick()
        waitFor { describe(act).contains("0.45%") }
        assertEquals("设置成功", toastText())

        // A batch takes the merchants of one market policy; this policy offers fixed rates.
        val bottom = act.dataBinding.includeBottomCheckbox
        bottom.cbSelectAll.performClick()
        act.viewWithText("批量设置").performClick()
        // With all policies shown, select-all mixes policies, so the batch is refused before any
        // dialog opens.
        assertEquals("仅支持对同市场政策的商户批量更改，请先选择市场政策后重试", toastText())
        act.viewWithText("全部政策").performClick()
        tapPopupItem("电签政策B")
        // Green Grocer belongs to another policy; its row vanishing shows the filter has been
        // applied before select-all is tapped again.
        waitFor { !describe(act).contains("Green Grocer") }
        bottom.cbSelectAll.performClick()
        // Two merchants remain under 电签政策B.
        assertEquals("已选择: 2户", bottom.tvSelectedCount.text)
        act.viewWithText("批量设置").performClick()
        waitFor { shownDialogs().isNotEmpty() }
        shownDialogs()[0].findViewById<EditText>(R.id.editTransactionCost)!!.performClick()
        tapPopupItem("0.50%")
        act.viewWithText("确定").performClick()
        // Splitting on "0.50%" gives three pieces when the text appears exactly twice, once per
        // changed row.
        waitFor { describe(act).split("0.50%").size == 3 } // Red Bakery and Sunny Books
        assertEquals("设置成功2户", toastText())
    }

    /**
     * Looks only at the children RecyclerView has laid out, which is why the class asks for a tall
     * screen. first throws when no laid-out row has that merchant name.
     */
    private fun row(act: SetBrandServiceFeeAct, name: String): View {
        val list = act.dataBinding.recyclerList
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvMerName)!!.text == name }
    }
}
