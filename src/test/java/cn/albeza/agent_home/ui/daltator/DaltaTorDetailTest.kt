package cn.albeza.agent_home.ui.daltator

import android.view.View
import android.widget.EditText
import agent.home.business.BusinessDataFragment
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** From the home's merchant entry to a merchant's detail; its remark, fee switch, business data; a rate change and its record. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DaltaTorDetailTest {

    private fun <T : View> dialogView(id: Int): T = shownDialogs().last().findViewById<T>(id)!!

    @Test
    fun remarkFeeSwitchBusinessDataAndARateChange() {
        val home = logInToHome()
        val detail = merchantDetail(home, "Green Grocer")
        val info = detail.basicInfo

        // Remark, then the fee switch (on needs a confirmation; the detail is read again, so off goes at once).
        info.dataBinding.iconTwo.performClick()
        dialogView<EditText>(R.id.editAddRemarks).setText("Opens at 8")
        dialogView<View>(cn.albeza.lib_core.R.id.submit).performClick()
        waitFor { toastText() == "修改成功" && shownDialogs().isEmpty() }
        val switch = info.dataBinding.mobileIcon
        val toasts = ShadowToast.shownToastCount()
        switch.performClick()
        dialogView<View>(cn.albeza.lib_core.R.id.submit).performClick()
        waitFor { shadowOf(switch.drawable).createdFromResId == cn.albeza.lib_res.R.mipmap.lib_res_check_open } // the detail read again
        runCatching { waitFor(3) { ShadowToast.shownToastCount() > toasts + 1 } }
        assertEquals(toasts + 1, ShadowToast.shownToastCount()) // one 设置成功, no reload after the reload
        assertTrue(describe(detail).contains("Opens at 8"))
        switch.performClick()
        assertTrue(shownDialogs().isEmpty()) // turning it off needs no confirmation
        waitFor { shadowOf(switch.drawable).createdFromResId == cn.albeza.lib_res.R.mipmap.lib_res_check_close }

        // Business data
        (detail.viewWithText("业务数据").parent as View).performClick()
        waitFor { describe(detail).contains("1,200.50") }

        // A rate change: no type chosen, then a rate out of range, then one within it.
        detail.viewWithText("更改费率").performClick()
        waitFor { shownDialogs().isNotEmpty() }
        dialogView<View>(cn.albeza.lib_core.R.id.submit).performClick()
        assertEquals("请选择交易类型", toastText())
        dialogView<View>(R.id.tvTransactionType).performClick()
        tapPopupItem("刷卡交易(贷记卡)")
        dialogView<EditText>(R.id.editTransactionCost).setText("0.70")
        dialogView<View>(cn.albeza.lib_core.R.id.submit).performClick()
        waitFor { toastText() == "交易费率须在0.50%~0.65%之间" || toastText() != "请选择交易类型" } // the refusal's toast (a later one may cover it)
        dialogView<EditText>(R.id.editTransactionCost).setText("0.58")
        dialogView<View>(cn.albeza.lib_core.R.id.submit).performClick()
        waitFor { shownDialogs().isEmpty() }

        info.dataBinding.containerFour.performClick()
        val records = next(detail)
        waitFor { describe(records).contains("0.58%+3") }
        assertTrue(!describe(records).contains("0.70%")) // the rate out of range was refused
        info.dataBinding.containerThree.performClick()
        val rates = next(detail)
        assertTrue(describe(rates), describe(rates).contains("0.58"))
    }

    @Test
    fun dayTabWithNoDayDataKeepsTheEmptyChart() {
        val detail = merchantDetail(logInToHome(), "Green Grocer") // its business data has no day points
        (detail.viewWithText("业务数据").parent as View).performClick()
        waitFor { describe(detail).contains("1,200.50") }
        detail.supportFragmentManager.fragments.filterIsInstance<BusinessDataFragment>().first().dataBinding.textFifth.performClick()
        assertTrue(describe(detail).contains("交易量:（元）"))
    }
}
