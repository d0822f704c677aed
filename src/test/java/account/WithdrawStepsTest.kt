package account

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.accountdetails.AccountTixianAct
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.openMyTab
import testsupport.pick
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** Withdrawal steps (a class of its own: it spends the seeded balance): a large withdrawal asks for the SMS code, then the agreement is signed once. */
@RunWith(RobolectricTestRunner::class)
class WithdrawStepsTest {
    @Test
    fun smsCodeThenAgreement() {
        val st = StandIn.server.state
        st.list("contracts").forEach { it.asJsonObject.addProperty("signStatus", "COMPLETE") } // the contract check passes
        val home = logInToHome()
        val cards = home.openMyTab().dataBinding.itemList
        waitFor { cards.childCount > 0 }
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvPointsLabel)?.text == "分润账户(元)" }.performClick()
        val act = next(home) as AccountTixianAct
        waitFor { describe(act).contains("可提现 ¥12580.50") && act.allCompanyData.size == 3 }
        act.dataBinding.labelThree.performClick()
        pick("招商银行(北京顶级科技有限公司110900001234)") // a company card: no ID-card photos needed
        act.dataBinding.etTixianAmount.setText("6000")
        val shown = shownDialogs().size // the home screen's notice stays open behind
        act.dataBinding.layoutBottom.btnNext.performClick()
        waitFor { shownDialogs().size > shown }
        "135790".forEach { act.viewWithText(it.toString()).performClick() }

        waitFor { shownDialogs().any { it.findViewById<View>(R.id.etCaptcha) != null } } // 2000: the SMS code
        val sms = shownDialogs().last()
        waitFor { sms.findViewById<EditText>(R.id.etPhone)!!.text.toString() == "13800000001" && st.obj("imageCodes").size() > 0 }
        sms.findViewById<EditText>(R.id.etImagecode)!!.setText(st.obj("imageCodes").entrySet().last().value.asString)
        sms.findViewById<TextView>(R.id.tvGetCaptcha)!!.performClick()
        waitFor { st.obj("smsCodes").has("13800000001|EXTRACTION_VERIFY") && toastText() == "验证码已发送" }
        sms.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { toastText() == "请输入短信验证码" } // none typed: not sent
        sms.findViewById<EditText>(R.id.etCaptcha)!!.setText(st.obj("smsCodes").get("13800000001|EXTRACTION_VERIFY").asString)
        sms.findViewById<TextView>(cn.albeza.lib_core.R.id.submit)!!.performClick()

        waitFor { describe(act).contains("我同意") } // signFlag 1: the agreement
        act.viewWithText("我同意").performClick()
        waitFor { toastText() == "提现申请已提交" }
        waitFor { // the balance, reloaded, is down by the amount
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            act.dataBinding.tvTiXianAccountNo.performClick()
            pick("分润账户")
            describe(act).contains("可提现 ¥6580.50")
        }
    }
}
