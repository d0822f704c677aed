/*
 * Robolectric tests of the settle-card screens on a 1000 dp tall display. manageCards runs one
 * scenario against the test server. A full list refuses adding a card, another card becomes the
 * default, one card is unbound, and a new card is added. The new card uses card OCR, an area pick,
 * a branch choice, and an SMS code that is tried wrong and then right. The two search tests open
 * the bank and branch pickers from Intent extras and expect one row after the keyboard search
 * action.
 */
package account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import app.home.common.CommonViewModel
import app.navigation.ActivityNavigator
import app.util.KvStore
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.BankInfo
import cn.albeza.agent_home.bean.BizOptionBean
import cn.albeza.agent_home.ui.my.BankInfoScopeAct
import cn.albeza.agent_home.ui.my.SubBankInfoScopeAct
import cn.albeza.agent_home.ui.my.AddBindSettleCardAct
import cn.albeza.agent_home.ui.my.SettleCardManagerAct
import cn.albeza.lib_camera.bean.OcrResultInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.toastText
import testsupport.StandIn
import testsupport.describe
import testsupport.logIn
import testsupport.next
import testsupport.pick
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.viewWithText
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettleCardTest {
    /** The list, the card limit, a new default, an unbind, and a new card with bank, branch, SMS code and card OCR. */
    @Test
    fun manageCards() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // HomeAct, after login
        CommonViewModel().run { getPubCacheDataByCode("area_info", ""); getPubCacheDataByCode("bank_info", "") } // as HomeAct does at start
        waitFor { !KvStore.getString("area_info").isNullOrEmpty() && !KvStore.getString("bank_info").isNullOrEmpty() }
        // Tools.checkPermission needs both CAMERA and WRITE_EXTERNAL_STORAGE, so they are granted
        // here, together with read access, before the card-photo step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val act = Robolectric.buildActivity(SettleCardManagerAct::class.java).setup().get()
        waitFor { describe(act).contains("110900001234") }
        act.viewWithText("新增").performClick()
        // The list is already at its bind limit, so the first add click only yields the limit
        // toast.
        assertEquals("已达绑定结算卡上限，如需新增请先解绑", toastText())

        // The wait checks the server record SC1002, whose settleTag must become "1", and not just
        // the screen.
        act.rowWithText("6217001234567890456").findViewById<android.view.View>(R.id.tv_set_default)!!.performClick()
        waitFor { StandIn.server.state.find("settleCards", "cardId", "SC1002").get("settleTag").asString == "1" }
        // The unbind control is waited for rather than assumed visible right after the default
        // change.
        waitFor { act.rowWithText("110900001234").findViewById<android.view.View>(R.id.tv_unbind)!!.isShown }
        act.rowWithText("110900001234").findViewById<android.view.View>(R.id.tv_unbind)!!.performClick()
        act.viewWithText("确定解绑").performClick()
        // Unbinding frees a slot, so the next add click opens the add screen.
        waitFor { !describe(act).contains("110900001234") }

        act.viewWithText("新增").performClick()
        val add = next(act) as AddBindSettleCardAct
        waitFor { add.dataBinding.toolbarInclude.phoneInput.text.toString() == "13800000001" }
        add.dataBinding.logoImage.performClick()
        // Also pops the same launch from the plain started-activity queue. Robolectric records
        // for-result launches there as well, so later lookups do not see the camera launch.
        val camera = shadowOf(add).nextStartedActivityForResult.also { shadowOf(add).nextStartedActivity }
        // The OCR result carries a card number along with a url and a file name. The bank name
        // awaited below is filled from it.
        val ocr = OcrResultInfo.Data(url = "u", name = "card.jpg",
            ocrBankCardFileVo = OcrResultInfo.Data.OcrBankCardFileVo(accountNo = "6222020000001111"))
        // Replies RESULT_OK to the camera request's own intent, with the OCR data under the
        // UploadImageInfo_key extra.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("UploadImageInfo_key", ocr))
        waitFor { add.dataBinding.labelOne.text.toString() == "中国工商银行" }
        add.dataBinding.valueThree.performClick()
        pick("北京市", "北京市")
        add.dataBinding.labelTwo.performClick()
        val branches = next(add)
        branches.rowWithText("中国工商银行北京海淀支行").performClick()
        // Choosing a branch closes the branch screen. returnTo then resumes the add screen, whose
        // labelTwo must show the chosen branch.
        waitFor { branches.isFinishing }
        branches.returnTo(add)
        assertEquals("中国工商银行北京海淀支行", add.dataBinding.labelTwo.text.toString())

        add.dataBinding.toolbarInclude.sendCodeBtn.performClick()
        // Sending the code stores it in server state under the phone and the SETTLE_CARD_VERIFY
        // purpose, where the right code is read from later.
        waitFor { StandIn.server.state.obj("smsCodes").has("13800000001|SETTLE_CARD_VERIFY") }
        // A code taken from outside server state is submitted first to trigger the error toast,
        // before the stored code is used.
        add.dataBinding.toolbarInclude.smsInput.setText("000000")
        add.dataBinding.buttonBar.submitBtn.performClick()
        waitFor { toastText() == "短信验证码错误" }
        add.dataBinding.toolbarInclude.smsInput.setText(StandIn.server.state.obj("smsCodes").get("13800000001|SETTLE_CARD_VERIFY").asString)
        add.dataBinding.buttonBar.submitBtn.performClick()
        // A correct code finishes the add screen. Back on the list, the OCR card number must
        // appear.
        waitFor { add.isFinishing }
        add.returnTo(act)
        waitFor { describe(act).contains("6222020000001111") }
    }

    /** The bank list narrows on the soft keyboard's search key. */
    @Test
    fun bankSearchOnTheKeyboardKey() {
        // Only the second entry's name contains the search text, so one row is expected.
        val banks = listOf(BankInfo.Data("ICBC", "中国工商银行", "102", "1"), BankInfo.Data("CCB", "中国建设银行", "105", "1"))
        val act = Robolectric.buildActivity(BankInfoScopeAct::class.java, ActivityNavigator.putExtras(
            Intent(RuntimeEnvironment.getApplication(), BankInfoScopeAct::class.java), "DEPOSIT_BANK" to banks)).setup().get()
        act.dataBinding.toolbarInclude.etSearch.setText("建设")
        // Filtering is triggered through onEditorAction with IME_ACTION_SEARCH, the path the
        // keyboard's search key takes.
        act.dataBinding.toolbarInclude.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, act.dataBinding.recyclerView.adapter!!.itemCount)
    }

    /** The branch list narrows on the soft keyboard's search key. */
    @Test
    fun branchSearchOnTheKeyboardKey() {
        // Only the second branch name contains the search text, so one row is expected.
        val branches = listOf(BizOptionBean.Data("工商银行西湖支行", "102001"), BizOptionBean.Data("工商银行滨江支行", "102002"))
        val act = Robolectric.buildActivity(SubBankInfoScopeAct::class.java, ActivityNavigator.putExtras(
            Intent(RuntimeEnvironment.getApplication(), SubBankInfoScopeAct::class.java), "ACCOUNT_OPENING_SUB_BRANCH" to branches)).setup().get()
        act.dataBinding.toolbarInclude.etSearch.setText("滨江")
        act.dataBinding.toolbarInclude.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, act.dataBinding.lvRecord.adapter!!.itemCount)
    }
}
