/*
 * Robolectric test that gets a merchant's detail through the view models, starts MerDetailAct with
 * it as the "data" extra, then opens its audit records. merchant() logs in and waits for the
 * business dictionary before it asks for the detail, so the detail is read with DictCache filled.
 */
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
import testsupport.next
import testsupport.waitFor

/** A merchant's detail (MerDetailAct) and its audit records (rates: DaltaTorDetailTest). */
@RunWith(RobolectricTestRunner::class)
class DaltaTorRecordsTest {

    private fun merchant(no: String): MerchantDetailInfo.Data {
        logIn()
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        val vm = DaltaTorViewModel()
        vm.getMerchantDetail(no)
        // The detail arrives asynchronously through merchantDetailResult, and the test polls until
        // it is non-null so the !! below cannot fail.
        waitFor { vm.merchantDetailResult.value != null }
        return vm.merchantDetailResult.value!!
    }

    @Test
    fun merchantDetailThenItsAuditRecords() {
        val detail = Robolectric.buildActivity(MerDetailAct::class.java, Intent().putExtra("data", merchant("M10001"))).setup().get()
        val shown = describe(detail)
        assertTrue(shown, shown.contains("Li Lei") && shown.contains("Channel One") && shown.contains("商户APP"))
        // Tapping the merchant-name row opens the audit records, and the test waits for a
        // rejection reason before it checks the record types.
        detail.dataBinding.shapeLLRightMerName.performClick()
        val act = next(detail)
        waitFor { describe(act).contains("资料不清晰") }
        val text = describe(act)
        assertTrue(text, text.contains("进件审核") && text.contains("审核驳回") && text.contains("审核通过"))
        assertFalse(text.contains("费率变更")) // another merchant's record
    }
}
