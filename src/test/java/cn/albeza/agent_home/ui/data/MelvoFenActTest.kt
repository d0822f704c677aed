package cn.albeza.agent_home.ui.data

import app.home.common.CommonViewModel
import app.session.DictCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.describe
import testsupport.logIn
import testsupport.toastText
import testsupport.waitFor

/** The onboarding pre-query lists the brands an ID can be onboarded with. */
@RunWith(RobolectricTestRunner::class)
class MelvoFenActTest {

    @Test
    fun listsTheBrandsOfAnIdNumber() {
        logIn()
        CommonViewModel().getBizDict() // as HomeAct does at start
        waitFor { DictCache.getDict() != null }
        val act = Robolectric.buildActivity(MelvoFenAct::class.java).setup().get()
        act.dataBinding.nameInput.setText("Li Lei")
        act.dataBinding.submitButton.performClick()
        assertEquals("请输入商户身份证号", toastText())
        act.dataBinding.codeInput.setText("110105199013071239") // month 13
        act.dataBinding.submitButton.performClick()
        assertEquals("请输入合法的身份证号", toastText())

        act.dataBinding.codeInput.setText("110105199003071239")
        act.dataBinding.submitButton.performClick()
        waitFor { describe(act).contains("Channel Three") }
        val text = describe(act)
        // Li Lei's ID is onboarded with Channel One already; the others are open.
        assertTrue(text, text.indexOf("已进件") in text.indexOf("Channel One")..text.indexOf("Channel Two") && text.contains("可进件"))
    }
}
