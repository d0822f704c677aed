package cn.albeza.agent_home.ui.daltator

import android.content.Intent
import app.daltator.DaltaTorViewModel
import app.home.common.CommonViewModel
import app.session.DictCache
import cn.albeza.agent_home.bean.MerchantDetailInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.describe
import testsupport.logIn
import testsupport.waitFor

/** D3 and D4: a merchant's rates, rate change records and audit records. */
@RunWith(RobolectricTestRunner::class)
class DaltaTorRecordsTest {

    private fun merchant(no: String): MerchantDetailInfo.Data {
        logIn()
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        val vm = DaltaTorViewModel()
        vm.getMerchantDetail(no)
        waitFor { vm.merchantDetailResult.value != null }
        return vm.merchantDetailResult.value!!
    }

    @Test
    fun ratesAndTheirChangeRecords() {
        val data = merchant("M10001")
        val rates = Robolectric.buildActivity(DaltaTorMerRateAct::class.java, Intent().putExtra("data", data)).setup().get()
        assertTrue(describe(rates), describe(rates).contains("0.60"))
        val records = Robolectric.buildActivity(DaltaTorChangeRecordsAct::class.java, Intent().putExtra("data", data)).setup().get()
        waitFor { describe(records).contains("刷卡-贷记卡") }
        assertTrue(describe(records), describe(records).contains("0.55%+3\n  MaterialTextView: 0.60%+3"))
    }

    @Test
    fun auditRecordsOfOneMerchant() {
        val act = Robolectric.buildActivity(DaltaTorAuditRecordsAct::class.java, Intent().putExtra("data", merchant("M10001"))).setup().get()
        waitFor { describe(act).contains("资料不清晰") }
        val text = describe(act)
        assertTrue(text, text.contains("进件审核") && text.contains("审核驳回") && text.contains("审核通过"))
        assertFalse(text.contains("费率变更")) // another merchant's record
    }
}
