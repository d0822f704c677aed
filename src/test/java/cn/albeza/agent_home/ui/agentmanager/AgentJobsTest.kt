package cn.albeza.agent_home.ui.agentmanager

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.agent.achievement.AchievementIntroFragment
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AgentDetailCountInfo
import cn.albeza.agent_home.ui.devmanager.layOut
import app.util.KvStore
import cn.albeza.agent_home.ui.policytemplate.ModifySettlementCosts2Act
import cn.albeza.agent_home.ui.policytemplate.PolicyUpdateAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.childWithText
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.textsOf
import testsupport.viewWithText
import testsupport.waitFor

/** Sub-agents and organisations, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AgentJobsTest {
    private fun agent(no: String) = StandIn.server.state.find("agentRecords", "agentNo", no)

    /** From the home, as a user goes: logged in, the home's menu entry tapped, the screen it opens (with HomeAct's area tree cached). */
    private fun open(entry: String): android.app.Activity {
        val home = logInToHome()
        waitFor { !KvStore.getString("ADDRESS_GETAREATREE").isNullOrEmpty() }
        home.rowWithText(entry).performClick()
        return next(home)
    }

    /** An agent's detail opened from the sub-agent list, searched by its number, at the row that shows its nickname or name. */
    private fun detailOf(list: android.app.Activity, no: String): AgentManagerDetailAct {
        val name = agent(no).get("agentNickName").asString.ifEmpty { agent(no).get("agentName").asString }
        waitFor { (list as AgentManagerAct).dataBinding.headDropDown.tvCount.text.isNotEmpty() } // the first page has landed, as a user sees it before searching
        (list as AgentManagerAct).dataBinding.layoutSearchDaltaTor.etInput.setText(no)
        list.dataBinding.layoutSearchDaltaTor.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.dataBinding.headDropDown.tvCount.text == "1" }
        row(list.viewWithText(name)).performClick()
        val detail = next(list) as AgentManagerDetailAct
        shows(detail, "代理政策")
        return detail
    }

    /** Waits until the screen shows every text; says what it shows when it doesn't. */
    private fun shows(a: android.app.Activity, vararg texts: String) =
        try { waitFor { describe(a).let { d -> texts.all { d.contains(it) } } } } catch (e: IllegalStateException) { throw AssertionError("${texts.toList()} not shown\n" + describe(a)) }

    /** The first shown text view under v whose text starts with the prefix. */
    private fun textStarting(v: View, prefix: String): View? = if (v is TextView && v.isShown && v.text.startsWith(prefix)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textStarting(g.getChildAt(it), prefix) } }

    /** A held policy in the stand-in's state, or null. */
    private fun held(agentNo: String, policyNo: String) = StandIn.server.state.list("agentPolicies").map { it.asJsonObject }
        .firstOrNull { it.get("agentNo").asString == agentNo && it.get("policyNo").asString == policyNo }

    /** The list row that holds a view (rows take the clicks). */
    private fun row(v: View): View = if (v.parent is RecyclerView) v else row(v.parent as View)

    /** The sub-agent list, searched; a row opens the agent's detail with its counts. */
    @Test
    fun subAgentListSearchAndDetail() {
        val list = open("代理商管理") as AgentManagerAct
        shows(list, "East Junior", "默认排序")
        list.dataBinding.headDropDown.txtSortName.performClick()
        tapPopupItem("交易量从高到低")
        waitFor { textsOf(list.dataBinding.lvRecord.getChildAt(0)).contains("¥30500.00") } // the biggest trader (A1002) first
        list.dataBinding.layoutSearchDaltaTor.etInput.setText("East")
        list.dataBinding.layoutSearchDaltaTor.etInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { list.dataBinding.headDropDown.tvCount.text == "2" }
        row(list.viewWithText("Easty")).performClick()
        val detail = next(list)
        shows(detail, "A1003", "全部下级")
    }

    /** The detail's 业绩概况 given a section without lines shows none, not the lines its row showed before. */
    @Test
    fun achievementSectionWithoutLinesShowsNone() {
        val detail = detailOf(open("代理商管理"), "A1002")
        val intro = detail.supportFragmentManager.fragments.filterIsInstance<AchievementIntroFragment>().single()
        intro.achievementIntroAdapter.setList(listOf(AgentDetailCountInfo.Data.ListInfo(emptyList(), "POLICY_COUNT")))
        layOut(detail.window.decorView)
        val rows = intro.dataBinding.recyclerView
        assertEquals(1, rows.childCount)
        assertEquals(emptyList<String>(), textsOf(rows.getChildAt(0)))
    }

    /** An organisation opens from the institution list; its nickname is refused empty, then saved. */
    @Test
    fun institutionDetailSavesNickname() {
        val list = open("机构管理")
        shows(list, "North Branch", "South Team", "默认排序")
        row(list.viewWithText("North Branch")).performClick()
        val detail = next(list) as AgentManagerDetailAct
        shows(detail, "机构详情", "O2001")
        detail.viewWithText("展开").performClick()
        detail.viewWithText("收起").performClick() // shown once expanded
        assertFalse(describe(detail).contains("收起"))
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

    /** The profile form checks its fields, picks a salesperson in ChosePolicyAct and saves. */
    @Test
    fun profileEditPicksSaleAndSaves() {
        val detail = detailOf(open("代理商管理"), "A1002")
        detail.rightTitleView!!.performClick()
        val form = next(detail) as UpdateAgentInfoAct
        val b = form.dataBinding
        shows(form, "北京市", "Sales Chen")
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
        shows(picker, "Sales Liu")
        picker.viewWithText("Sales Liu").performClick()
        picker.returnTo(form)
        assertEquals("Sales Liu", b.clearInput5.editContent)
        b.toolbarBinding.rightText.performClick()
        waitFor { form.isFinishing }
        val saved = agent("A1002")
        assertEquals(listOf("Second Agent Ltd", "Secondo", "S02"), listOf("agentName", "agentNickName", "saleNo").map { saved.get(it).asString })
    }

    /** From home: a sub-agent's policy tab; one policy is linked to its fused version, another cancelled; the next list shows both. */
    @Test
    fun subAgentPolicySwitchAndCancel() {
        val list = open("代理商管理")
        val detail = detailOf(list, "A1003")
        detail.dataBinding.tabBar.tabLayout.getTabAt(1)!!.view.performClick()
        shows(detail, "融合版政策", "电签政策B")
        detail.rowWithText("标准政策A").childWithText("关联融合版").performClick()
        shows(detail, "取消关联融合版")
        detail.rowWithText("电签政策B").childWithText("取消代理").performClick()
        shownDialogs().last().findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        waitFor { !describe(detail).contains("电签政策B") }
        assertEquals("1", held("A1003", "POL001")!!.get("commonPolicyConnectSwitch").asString)
        assertEquals(null, held("A1003", "POL002"))
        detail.finish()
        val again = detailOf(list, "A1003")
        again.dataBinding.tabBar.tabLayout.getTabAt(1)!!.view.performClick()
        shows(again, "取消关联融合版")
        assertFalse(describe(again).contains("电签政策B"))
    }

    /** A policy edited (a cost below the superior's own refused by checkPolicy, then one kept), checked and updated; another added. */
    @Test
    fun subAgentPolicyEditAndAdd() {
        val list = open("代理商管理")
        val detail = detailOf(list, "A1002")
        detail.dataBinding.tabBar.tabLayout.getTabAt(1)!!.view.performClick()
        shows(detail, "标准政策A")
        detail.rowWithText("标准政策A").childWithText("修改").performClick()
        val update = next(detail) as PolicyUpdateAct
        shows(update, "刷卡")
        row(textStarting(update.window.decorView, "刷卡")!!).performClick()
        val cost = next(update) as ModifySettlementCosts2Act
        cost.dataBinding.limitEdit.setText("0.40")
        cost.dataBinding.buttonInclude.confirmButton.performClick()
        waitFor { cost.dataBinding.valueTwo.text.contains("交易成本不能低于本级成本0.45") }
        cost.dataBinding.limitEdit.setText("0.52")
        cost.dataBinding.buttonInclude.confirmButton.performClick()
        cost.returnTo(update)
        val before = shownDialogs()
        update.dataBinding.bottomBinding.btnSubmit.performClick()
        waitFor { (shownDialogs() - before.toSet()).any { it.findViewById<View>(cn.albeza.lib_core.R.id.submit) != null } }
        (shownDialogs() - before.toSet()).last { it.findViewById<View>(cn.albeza.lib_core.R.id.submit) != null }.findViewById<View>(cn.albeza.lib_core.R.id.submit)!!.performClick()
        update.returnTo(detail)
        assertEquals("0.52", held("A1002", "POL001")!!.getAsJsonArray("profitConfigList")[0].asJsonObject.get("transProfit").asString)
        detail.dataBinding.bottomBar.txtAddPolicy.performClick()
        val add = next(detail) as AddPolicyAct
        shows(add, "电签政策B", "加盟政策C")
        add.rowWithText("电签政策B").findViewById<View>(R.id.ivew_check)!!.performClick()
        add.dataBinding.toolbar.btnSubmit.performClick()
        add.returnTo(detail)
        detail.finish()
        val again = detailOf(list, "A1002")
        again.dataBinding.tabBar.tabLayout.getTabAt(1)!!.view.performClick()
        shows(again, "标准政策A", "电签政策B")
    }

    /** 修改 tapped again after the edit screen was left opens the edit screen once more, and only once. */
    @Test
    fun subAgentPolicyEditOpensOncePerTap() {
        val list = open("代理商管理")
        val detail = detailOf(list, "A1002")
        detail.dataBinding.tabBar.tabLayout.getTabAt(1)!!.view.performClick()
        shows(detail, "标准政策A")
        repeat(2) {
            detail.rowWithText("标准政策A").childWithText("修改").performClick()
            val update = next(detail) as PolicyUpdateAct
            assertNull(org.robolectric.Shadows.shadowOf(detail).nextStartedActivity)
            update.finish()
            update.returnTo(detail)
        }
    }
}
