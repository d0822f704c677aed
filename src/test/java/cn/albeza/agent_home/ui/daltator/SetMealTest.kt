package cn.albeza.agent_home.ui.daltator

import android.content.Intent
import app.daltator.DaltaTorViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.describe
import testsupport.logIn
import testsupport.viewWithText
import testsupport.waitFor

/** D5: a flow-fee package is added under a name not yet taken; its detail and a merchant's fee orders show. */
@RunWith(RobolectricTestRunner::class)
class SetMealTest {

    @Test
    fun addsAPackageThenShowsItAndTheFeeOrders() {
        logIn()
        val vm = DaltaTorViewModel()
        vm.getVasFlowInfoPre(mapOf("policyNo" to "P001", "vasGroupNo" to "")) // as CustomFlowFeeListAct's add does
        waitFor { vm.vasFlowInfoPreResult.value != null }
        val add = Robolectric.buildActivity(AddSetMealDetailAct::class.java, Intent().putExtra("vasFlowInfoPreInfo", vm.vasFlowInfoPreResult.value)).setup().get()
        add.dataBinding.etSetMealName.setText("Monthly Plan")
        add.viewWithText("OK").performClick()
        waitFor { add.dataBinding.textSecond.text == "套餐名称已存在" }
        add.dataBinding.etSetMealName.setText("Weekend Plan")
        add.viewWithText("OK").performClick()
        waitFor { add.isFinishing }

        val detail = Robolectric.buildActivity(SetMealDetailAct::class.java, Intent().putExtra("vasGroupNo", "VG102").putExtra("sourceType", "MERDETAIL")).setup().get()
        waitFor { describe(detail).contains("Weekend Plan") }
        assertTrue(describe(detail).contains("非默认套餐"))

        val orders = Robolectric.buildActivity(CollectFeesRecordsAct::class.java, Intent().putExtra("merchantNo", "M10001")).setup().get()
        waitFor { describe(orders).contains("2024-06-01~2024-06-30") }
    }
}
