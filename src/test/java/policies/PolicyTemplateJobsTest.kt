package policies

import android.view.View
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.my.MyPolicyListAct
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.*

/** Policy templates (jobs F1-F3) from the home's "政策模板" entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the lists is laid out
class PolicyTemplateJobsTest {

    /** F1: the agent's templates are listed; one that is a policy's default is refused (the dialog leads to my policies), another is deleted. */
    @Test
    fun listAndDeleteTemplates() {
        val home = logInToHome()
        home.rowWithText("政策模板").performClick()
        val act = next()
        runCatching { waitFor { describe(act).contains("模板三") } }.onFailure { error(describe(act)) }
        assertTrue(describe(act).contains("模板一"))
        fun delete(name: String) {
            act.rowWithText(name).findViewById<View>(R.id.shape_txt_del)!!.performClick()
            waitFor { shownDialogs().isNotEmpty() }
            shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        }
        delete("模板一")
        waitFor { describe(act).contains("修改默认模板") }
        act.viewWithText("修改默认模板").performClick()
        assertTrue(next() is MyPolicyListAct)
        delete("模板三")
        waitFor { !describe(act).contains("模板三") }
        assertTrue(describe(act).contains("模板一"))
    }
}
