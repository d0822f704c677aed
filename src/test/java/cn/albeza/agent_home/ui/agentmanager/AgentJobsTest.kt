package cn.albeza.agent_home.ui.agentmanager

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import app.agent.manager.AgentManagerRepo
import app.home.common.CommonRepo
import app.util.KvStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandIn
import testsupport.describe
import testsupport.logIn
import testsupport.next
import testsupport.shownDialogs
import testsupport.viewWithText
import testsupport.waitFor

/** Jobs E1-E6: sub-agents and organisations, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {
    private fun agent(no: String) = StandIn.server.state.find("agentRecords", "agentNo", no)

    /** Logged in, with the area tree cached as HomeAct caches it. */
    private fun start() {
        logIn()
        KvStore.putValue("ADDRESS_GETAREATREE", runBlocking { CommonRepo().getAreaTree().getOrThrow() })
    }

    /** The list row that holds a view (rows take the clicks). */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /** E1 with E2: the sub-agent list, searched; a row opens the agent's detail with its counts. */
    @Test
    fun subAgentListSearchAndDetail() {
        start()
        val list = Robolectric.buildActivity(AgentManagerAct::class.java).setup().get()
        waitFor { describe(list).contains("East Junior") }
        list.dataBinding.layoutSearchDaltaTor.etInput.setText("East")
        list.dataBinding.layoutSearchDaltaTor.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.dataBinding.headDropDown.tvCount.text == "2" }
        row(list.viewWithText("Easty")).performClick()
        val detail = next(list)
        waitFor { describe(detail).contains("A1003") && describe(detail).contains("全部下级") }
    }

    /** E5 with E2: an organisation opens from the institution list; its nickname is refused empty, then saved. */
    @Test
    fun institutionDetailSavesNickname() {
        start()
        val list = Robolectric.buildActivity(InstitutionManagerAct::class.java).setup().get()
        waitFor { describe(list).contains("North Branch") && describe(list).contains("South Team") }
        row(list.viewWithText("North Branch")).performClick()
        val detail = next(list) as AgentManagerDetailAct
        waitFor { describe(detail).contains("机构详情") && describe(detail).contains("O2001") }
        detail.dataBinding.head.txtNickName.performClick()
        val dialog = shownDialogs().last()
        val submit = dialog.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!
        submit.performClick()
        waitFor { dialog.findViewById<TextView>(R.id.txt_error_hint)!!.text == "请输入代理商昵称" }
        dialog.findViewById<EditText>(R.id.edit_nickname)!!.setText("Northy")
        submit.performClick()
        waitFor { !dialog.isShowing && detail.dataBinding.head.txtNickName.text == "Northy" }
        assertEquals("Northy", agent("O2001").get("agentNickName").asString)
    }

    /** E3 with E6: the profile form checks its fields, picks a salesperson in ChosePolicyAct and saves. */
    @Test
    fun profileEditPicksSaleAndSaves() {
        start()
        // The detail screen hands its data to the form.
        val data = runBlocking { AgentManagerRepo().getAgentAllDetail("A1002", "1").getOrThrow() }
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdateAgentInfoAct::class.java).putExtra("data", data)
        val form = Robolectric.buildActivity(UpdateAgentInfoAct::class.java, intent).setup().get()
        val b = form.dataBinding
        waitFor { describe(form).contains("北京市") && describe(form).contains("Sales Chen") }
        b.clearInput2.setEditContent("")
        b.toolbarBinding.rightText.performClick()
        assertEquals("请输入代理商名称", b.labelView3.text.toString())
        b.clearInput2.setEditContent("Second Agent Ltd")
        b.clearInput3.setEditContent("fake shop")
        b.toolbarBinding.rightText.performClick()
        waitFor { b.labelView4.text.startsWith("包含敏感词") }
        b.clearInput3.setEditContent("Secondo")
        b.clearInput5.editText.performClick()
        val picker = next(form)
        waitFor { describe(picker).contains("Sales Liu") }
        picker.viewWithText("Sales Liu").performClick()
        shadowOf(form).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("Sales Liu", b.clearInput5.editContent)
        b.toolbarBinding.rightText.performClick()
        waitFor { form.isFinishing }
        val saved = agent("A1002")
        assertEquals(listOf("Second Agent Ltd", "Secondo", "S02"), listOf("agentName", "agentNickName", "saleNo").map { saved.get(it).asString })
    }
}
