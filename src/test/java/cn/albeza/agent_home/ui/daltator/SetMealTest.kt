package cn.albeza.agent_home.ui.daltator

import android.content.Intent
import android.view.View
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.openMyTab
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** Flow-fee packages added (name checked), edited, set default, deleted; a merchant's package and fee orders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h5000dp") // every package row laid out
class SetMealTest {

    /**
     * Taps submit on the most recently shown dialog; it throws when no dialog is shown or that
     * dialog has no submit view.
     */
    private fun confirm() = shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()

    /**
     * Types the name into the focused name field and taps 确定; callers read any refusal from
     * textSecond.
     */
    private fun AddSetMealDetailAct.save(name: String) {
        dataBinding.etSetMealName.requestFocus()
        dataBinding.etSetMealName.setText(name)
        viewWithText("确定").performClick()
    }

    @Test
    fun addsEditsSetsDefaultAndDeletesThenAMerchantsPackageAndFeeOrders() {
        val home = logInToHome()
        // the packages of a policy, from 我的 → 我的政策
        home.openMyTab().dataBinding.policyListView.performClick()
        val policies = next()
        waitFor { describe(policies).contains("标准政策A") }
        policies.rowWithText("标准政策A").findViewById<View>(R.id.shapeLLCustomFlowFee)!!.performClick()
        val list = next(policies)
        waitFor { describe(list).contains("Monthly Plan") }
        list.viewWithText("新增套餐").performClick()
        val add = next(list) as AddSetMealDetailAct
        waitFor { describe(add).contains("天起每") } // the fee cycles of the system package: the renewal row
        assertEquals("请输入套餐名称 请输入免收天数", "${add.dataBinding.etSetMealName.hint} ${add.dataBinding.etFreeDays.hint}")
        // 标准套餐 is the system package's name, so adding it is refused with 套餐名称已存在.
        add.save("标准套餐")
        waitFor { add.dataBinding.textSecond.text == "套餐名称已存在" }
        add.save("Weekend Plan")
        add.returnTo(list)
        waitFor { describe(list).contains("Weekend Plan") }

        list.rowWithText("Monthly Plan").findViewById<View>(R.id.stvUpdate)!!.performClick()
        val edit = next(list) as AddSetMealDetailAct
        // The empty name is confirmed in the dialog first, and the refusal is read from textSecond
        // only after that tap.
        edit.save("")
        confirm()
        assertEquals("请输入套餐名称", edit.dataBinding.textSecond.text.toString())
        edit.save("Monthly Plus")
        confirm()
        edit.returnTo(list)
        waitFor { describe(list).contains("Monthly Plus") }

        list.rowWithText("Monthly Plus").findViewById<View>(R.id.stvDefault)!!.performClick()
        waitFor { toastText() == "设置成功" }
        list.rowWithText("标准套餐").findViewById<View>(R.id.stvDefault)!!.performClick() // back to the system package
        // The delete button of Monthly Plus is awaited only after the default moves back to 标准套餐,
        // and then tapped.
        waitFor { list.rowWithText("Monthly Plus").findViewById<View>(R.id.stvDel)!!.isShown }
        list.rowWithText("Monthly Plus").findViewById<View>(R.id.stvDel)!!.performClick()
        confirm()
        waitFor { toastText() == "删除成功" }
        val again = Robolectric.buildActivity(CustomFlowFeeListAct::class.java, Intent().putExtra("policyNo", "POL001")).setup().get()
        waitFor { describe(again).contains("Weekend Plan") }
        assertFalse(describe(again).contains("Monthly"))

        // a merchant's package and its fee orders, from the merchant's detail
        val detail = merchantDetail(home, "Green Grocer")
        val info = detail.basicInfo
        info.dataBinding.containerTwo.performClick()
        val group = next(detail)
        waitFor { describe(group).contains("标准套餐") }
        // Checking that 非默认套餐 is absent is needed because that text itself contains 默认套餐, so the
        // first check alone would pass for either.
        assertTrue(describe(group), describe(group).contains("默认套餐") && !describe(group).contains("非默认套餐"))
        info.dataBinding.containerOne.performClick()
        val orders = next(detail)
        // The test waits for the order period, then checks the order time in the same screen text.
        waitFor { describe(orders).contains("2024-06-01~2024-06-30") }
        assertTrue(describe(orders).contains("2024-07-01 08:00:00"))
    }
}
