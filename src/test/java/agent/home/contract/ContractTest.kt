package agent.home.contract

import app.home.common.CommonViewModel
import app.session.DictCache
import cn.albeza.agent_home.ui.contract.ContractDetailAct
import cn.albeza.agent_home.ui.contract.ContractDetailToLookAct
import cn.albeza.agent_home.ui.contract.MyContractAct
import cn.albeza.agent_home.ui.contract.MyContractScreenAct
import cn.albeza.lib_webview.WebViewContractVerifyAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.drag
import testsupport.logIn
import testsupport.next
import testsupport.returnTo
import testsupport.shownDialogs
import testsupport.submit
import testsupport.turnWheel
import testsupport.viewWithText
import testsupport.waitFor
import java.io.File

/** The agent's contracts, filtered by sign status; a detail, its main contract, its PDF and signing. */
@RunWith(RobolectricTestRunner::class)
class ContractTest {
    @Test
    fun listFilterDetailLookAndSign() {
        logIn()
        CommonViewModel().getBizDict() // HomeAct loads the dictionary at start
        waitFor { DictCache.getDict() != null }
        val list = Robolectric.buildActivity(MyContractAct::class.java).setup().get()
        waitFor { list.dataBinding.header.tvCount.text == "3" }
        // The list is its refresh layout's content: pulled up past its last row it asks for page 2 (none: the no-more footer); back at its top, pulled down it reloads page 1.
        assertTrue(list.dataBinding.lvRecord.parent === list.dataBinding.refreshLayout)
        list.dataBinding.refreshLayout.drag(-900)
        waitFor { list.contractListAdapter.hasFooterLayout() }
        list.dataBinding.lvRecord.scrollToPosition(0)
        list.dataBinding.refreshLayout.drag(900)
        waitFor { !list.contractListAdapter.hasFooterLayout() }

        // By sign status (the picker lists 全部 first, then the dictionary's sign statuses): none 签署中 (the empty view, in the refresh layout), one 已签署.
        fun filter(status: Int, label: String) {
            list.dataBinding.toolbar.tvRightTitle.performClick()
            val screen = next(list) as MyContractScreenAct
            screen.dataBinding.txtError.performClick()
            shownDialogs().last().turnWheel(0, status)
            shownDialogs().last().submit()
            assertEquals(label, screen.dataBinding.txtError.text)
            screen.dataBinding.bottomButtons.confirm.performClick()
            screen.returnTo(list)
        }
        filter(2, "签署中")
        waitFor { runCatching { list.viewWithText("暂无数据").height > 0 }.getOrDefault(false) } // laid out: shown
        filter(3, "已签署")
        waitFor { list.dataBinding.header.tvCount.text == "1" && list.dataBinding.lvRecord.childCount == 1 }

        list.dataBinding.lvRecord.getChildAt(0).performClick()
        val detail = next(list) as ContractDetailAct
        assertEquals("已生效", detail.dataBinding.tvContractState.text)
        assertEquals("三方支付服务公司", detail.dataBinding.tvPartyCSubject.text)

        // Its main contract waits to be signed: its PDF is fetched and shown, and signing opens the sign page.
        detail.dataBinding.llTorelateContract.performClick()
        val main = next(detail) as ContractDetailAct
        assertEquals("HT2024-0001", main.dataBinding.tvContractNo.text)
        main.dataBinding.btnConfirm.performClick()
        val look = next(main) as ContractDetailToLookAct
        val pdf = File(look.downloadDir, look.fileName)
        waitFor { pdf.exists() && pdf.readBytes().decodeToString().run { startsWith("%PDF") && contains("(HT2024-0001   )") } } // its own file
        waitFor { look.dataBinding.pdfView.pageCount == 1 }
        assertEquals("签署", look.dataBinding.btnConfirm.text)
        look.dataBinding.btnConfirm.performClick()
        val sign = next() as WebViewContractVerifyAct
        val url = shadowOf(sign.webView).lastLoadedUrl
        assertTrue(url, url.contains("contract/signPage/C0001?token="))
    }
}
