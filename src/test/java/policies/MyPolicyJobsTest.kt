/*
 * Tests the policy screens reached from the home screen on a tall screen, so that every list row
 * is laid out. From the "我的" tab it makes 电签政策B the default policy, turns on one of its activities
 * and checks the choice was kept, then opens 标准政策A's detail. From the home's "设置政策" row it changes
 * a policy through the chooser and confirms. Failed waits report the screen's described view tree.
 */
package policies

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.my.MyFragment
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.*

/** My policies from the "我的" tab, and the sub-agent default policy screen from the home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the lists is laid out
class MyPolicyJobsTest {

    // Text views are often inside a row that owns the click listener, so this climbs parents until
    // it finds a view with one and clicks that.
    private fun Activity.tap(text: String) {
        var v = viewWithText(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** 电签政策B becomes the default policy, its default activity changes, and 标准政策A's detail opens. */
    @Test
    fun myPoliciesDefaultsAndDetail() {
        // The cast gives access to supportFragmentManager to find the tab's fragment.
        val home = logInToHome() as androidx.fragment.app.FragmentActivity
        home.tap("我的")
        lateinit var my: MyFragment
        // Assigns the MyFragment once it exists and waits until it is resumed, so its bindings are
        // ready before policyListView is tapped.
        waitFor { home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().firstOrNull()?.also { my = it }?.isResumed == true }
        my.dataBinding.policyListView.performClick()
        val list = next()
        // When the wait fails, the test fails with the list's described view tree, which shows
        // what the screen held instead.
        runCatching { waitFor { describe(list).contains("电签政策B") } }.onFailure { error(describe(list)) }
        assertTrue(describe(list).contains("标准政策A"))
        list.rowWithText("电签政策B").findViewById<View>(R.id.shapeLLDefaultSet)!!.performClick()
        // Setting the default asks for confirmation in a dialog, which must be showing before its
        // submit is tapped.
        waitFor { describe(list).contains("设为默认政策") && shownDialogs().isNotEmpty() }
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        // After the change, 电签政策B's row offers the update-default button, and 标准政策A gets the
        // set-default button back.
        waitFor { list.rowWithText("电签政策B").findViewById<View>(R.id.shapeLLUpdateDefaultTemplate)!!.isShown }
        assertTrue(list.rowWithText("标准政策A").findViewById<View>(R.id.shapeLLDefaultSet)!!.isShown)

        list.rowWithText("电签政策B").findViewById<View>(R.id.shapeLLAgentPolicyActivityVo)!!.performClick()
        waitFor { describe(list).contains("达标奖励活动") }
        // Ticking the activity opens a dialog whose submit saves the choice.
        list.rowWithText("达标奖励活动").findViewById<CheckBox>(R.id.cbPolicyCheck)!!.performClick()
        org.robolectric.shadows.ShadowToast.reset() // the default policy's "操作成功" is not this one's
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { toastText() == "操作成功" }
        list.rowWithText("电签政策B").findViewById<View>(R.id.shapeLLAgentPolicyActivityVo)!!.performClick()
        waitFor { describe(list).contains("达标奖励活动") }
        // Opening the activities again shows the box ticked, so the choice was saved and reloaded,
        // not only ticked on screen.
        assertTrue(list.rowWithText("达标奖励活动").findViewById<CheckBox>(R.id.cbPolicyCheck)!!.isChecked)
        // Cancel closes the dialog without saving again.
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.cancel)!!.performClick()

        list.rowWithText("标准政策A").performClick()
        // Tapping a row, not one of its buttons, opens PolicyTemplateDetailAct.
        val detail = next() as PolicyTemplateDetailAct
        runCatching { waitFor { describe(detail).contains("交易分润设置") } }.onFailure { error(describe(detail)) }
        assertTrue(describe(detail).contains("政策详情"))
    }

    /** The home's "设置政策" screen hands a row's change to the policy chooser and back. */
    @Test
    fun settingPolicyChoosesAPolicy() {
        val home = logInToHome()
        home.rowWithText("设置政策").performClick()
        val setting = next()
        // "更换" appears once the setting screen's rows have loaded.
        runCatching { waitFor { describe(setting).contains("更换") } }.onFailure { error(describe(setting)) }
        setting.viewWithText("更换").performClick()
        val choose = next()
        runCatching { waitFor { describe(choose).contains("电签政策B") } }.onFailure { error(describe(choose)) }
        assertTrue(describe(choose).contains("选择市场政策"))
        choose.viewWithText("电签政策B").performClick()
        // Returns the chooser's result to the setting screen, which then holds 电签政策B for the row.
        choose.returnTo(setting)
        (setting as cn.albeza.agent_home.ui.policytemplate.SettingPolicyAct).dataBinding.bottomBar.confirmButton.performClick()
        // The confirm button answers with this literal toast text.
        assertEquals("底部确定按钮", toastText())
    }
}
