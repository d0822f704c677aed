package cn.albeza.agent_home.ui.agentmanager

import android.content.Intent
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
import testsupport.viewWithText
import testsupport.waitFor

/** Jobs E1-E6: sub-agents and organisations, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {
    private fun agent(no: String) = StandIn.server.state.find("agentRecords", "agentNo", no)

    /** E3 with E6: the profile form checks its fields, picks a salesperson in ChosePolicyAct and saves. */
    @Test
    fun profileEditPicksSaleAndSaves() {
        logIn()
        // HomeAct caches the area tree; the detail screen hands its data to the form.
        KvStore.putValue("ADDRESS_GETAREATREE", runBlocking { CommonRepo().getAreaTree().getOrThrow() })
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
