package policies

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.ui.my.MyPolicyListAct
import cn.albeza.agent_home.ui.policytemplate.AutoAdjustProfitAct
import cn.albeza.agent_home.ui.policytemplate.ModifySettlementCosts2Act
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateAddAct
import cn.albeza.agent_home.ui.policytemplate.PolicyTemplateDetailAct
import cn.albeza.agent_home.ui.policytemplate.UpdateVasProfitAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.*

/** Policy templates from the home's "政策模板" entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen: every row of the lists is laid out
class PolicyTemplateJobsTest {

    /** Logs in and opens the home's 政策模板 entry; returns the template list once it shows the named template. */
    private fun templateList(name: String): Activity {
        val home = logInToHome()
        home.rowWithText("政策模板").performClick()
        val list = next()
        runCatching { waitFor { describe(list).contains(name) } }.onFailure { error(describe(list)) }
        return list
    }

    /** From the template list through the named template's detail to its 修改 screen, once that shows its tabs. */
    private fun editTemplate(name: String): Triple<PolicyTemplateDetailAct, PolicyTemplateAddAct, Activity> {
        val list = templateList(name)
        list.rowWithText(name).performClick()
        val detail = next() as PolicyTemplateDetailAct
        runCatching { waitFor { describe(detail).contains("交易分润设置") } }.onFailure { error(describe(detail)) }
        detail.viewWithText("修改").performClick()
        val edit = next() as PolicyTemplateAddAct
        runCatching { waitFor { describe(edit).contains("修改政策模板") && describe(edit).contains("政策活动设置") } }.onFailure { error(describe(edit)) }
        return Triple(detail, edit, list)
    }

    /** The agent's templates are listed; one that is a policy's default is refused (the dialog leads to my policies), another is deleted. */
    @Test
    fun listAndDeleteTemplates() {
        val act = templateList("模板三")
        assertEquals(listOf("全部产品", "全部政策"), listOf(R.id.txt_product_name, R.id.txt_policy_name).map { "${act.findViewById<TextView>(it)!!.hint}" })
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

    /**
     * With the settlement-cost screen: a new template on 标准政策A; a share over 100 % is refused on the field,
     * a cost under the agent's own is refused by agentInfo/checkPolicy on the field, then the template is saved and listed.
     */
    @Test
    fun addTemplateWithCheckedRates() {
        val list = templateList("电签模板")
        list.viewWithText("新增").performClick()
        val add = next() as PolicyTemplateAddAct
        add.dataBinding.txtPolicyName.performClick()
        val choose = next()
        runCatching { waitFor { describe(choose).contains("标准政策A") } }.onFailure { error(describe(choose)) }
        choose.viewWithText("标准政策A").performClick()
        choose.returnTo(add)
        runCatching { waitFor { describe(add).contains("交易分润设置") } }.onFailure { error(describe(add)) }
        add.dataBinding.inputEdit.setText("模板四")
        val trade = add.supportFragmentManager.fragments.filterIsInstance<action.assessment.TradeCommissionSetFragment>().single()
        trade.dataBinding.recyclerView.getChildAt(0).performClick() // the 刷卡 row
        val cost = next() as ModifySettlementCosts2Act
        cost.binding.feeEdit.setText("120")
        cost.binding.buttonInclude.confirmButton.performClick()
        assertTrue(describe(cost).contains("交易分润比例区间：0~100"))
        cost.binding.feeEdit.setText("85")
        cost.binding.limitEdit.setText("0.40")
        cost.binding.buttonInclude.confirmButton.performClick()
        runCatching { waitFor { describe(cost).contains("交易成本不能低于本级成本0.45") } }.onFailure { error(describe(cost)) }
        cost.binding.limitEdit.setText("0.52")
        cost.binding.buttonInclude.confirmButton.performClick()
        cost.returnTo(add)
        add.dataBinding.headerInclude.rightText.performClick()
        waitFor { toastText() == "操作成功" }
        add.finish()
        add.returnTo(list)
        runCatching { waitFor { describe(list).contains("模板四") } }.onFailure { error(describe(list)) }
    }

    /**
     * A template's detail, then its modify screen (its automatic adjustment shows its row); a name another
     * template has is refused, a new one is saved and shown, and the list shows it on going back. Then the detail's 保存
     * refuses the placeholder name and another template's, then saves a new one once, which the list shows.
     */
    @Test
    fun modifyTemplateFromDetail() {
        val (detail, edit, list) = editTemplate("电签模板")
        assertTrue(describe(detail).contains("电签政策B"))
        // The trade tab's automatic adjustment shows the template's adjustment row (30 days)
        edit.supportFragmentManager.fragments.filterIsInstance<action.assessment.TradeCommissionSetFragment>().single().dataBinding.layoutFirst.performClick()
        val adjust = next() as AutoAdjustProfitAct
        runCatching { waitFor { adjust.findViewById<android.widget.EditText>(R.id.etxStartDays)?.text.toString() == "30" } }.onFailure { error(describe(adjust)) }
        adjust.dataBinding.titleBar.leftButton.performClick()
        adjust.returnTo(edit)
        edit.dataBinding.inputEdit.setText("模板一")
        edit.dataBinding.headerInclude.rightText.performClick()
        waitFor { toastText() == "模板名称已存在" }
        edit.dataBinding.inputEdit.setText("电签模板二")
        edit.dataBinding.headerInclude.rightText.performClick()
        edit.returnTo(detail)
        runCatching { waitFor { describe(detail).contains("电签模板二") } }.onFailure { error(describe(detail)) }
        detail.dataBinding.toolbarBinding.ivBack.performClick()
        detail.returnTo(list)
        runCatching { waitFor { describe(list).contains("电签模板二") } }.onFailure { error(describe(list)) }

        list.rowWithText("电签模板二").performClick()
        val again = next() as PolicyTemplateDetailAct
        fun save(name: String) { again.dataBinding.txtTwo.setText(name); again.viewWithText("保存").performClick() }
        assertEquals("请输入模板名称", "${again.dataBinding.txtTwo.hint}")
        save("选择政策或自定义模板")
        assertEquals("选择政策或自定义模板不能为空", toastText())
        save("模板一")
        waitFor { toastText() == "模板名称已存在" }
        val toasts = ShadowToast.shownToastCount()
        save("电签模板新")
        waitFor { toastText() == "修改成功" }
        assertEquals(toasts + 2, ShadowToast.shownToastCount()) // 模板名称已更改为 电签模板新, 修改成功: one save, not one per press
        again.returnTo(list)
        runCatching { waitFor { describe(list).contains("电签模板新") } }.onFailure { error(describe(list)) }
    }

    /**
     * A template's automatic adjustment refuses 0 days (agentInfo/checkPolicy, on the row) and saves 15; its flow package's
     * profits refuse a share over 100 (on the row, nothing sent) and a cost under the agent's own (checkPolicy, on the row), then save.
     */
    @Test
    fun adjustmentsAndFlowProfitsOfATemplate() {
        val (_, edit) = editTemplate("流量费模板")
        assertTrue(describe(edit).contains("增值服务设置"))
        val trade = edit.supportFragmentManager.fragments.filterIsInstance<action.assessment.TradeCommissionSetFragment>().single()
        trade.dataBinding.layoutFirst.performClick()
        val adjust = next() as AutoAdjustProfitAct
        fun days(text: String) {
            waitFor { adjust.findViewById<EditText>(R.id.etxStartDays) != null }
            adjust.findViewById<EditText>(R.id.etxStartDays)!!.setText(text)
            adjust.dataBinding.titleBar.rightButton.performClick()
        }
        days("0")
        runCatching { waitFor { describe(adjust).contains("调整天数需为大于0的整数") } }.onFailure { error(describe(adjust)) }
        days("15")
        adjust.returnTo(edit)
        assertEquals("15", trade.data.adjustProfitGroupList[0].adjustProfitList[0].startDays)

        edit.dataBinding.pager.currentItem = 3
        val flows = edit.supportFragmentManager.fragments.filterIsInstance<action.assessment.VasFlowSetFragment>().single()
        waitFor { flows.dataBinding.buttonRowInclude.recyclerView.childCount > 0 }
        assertTrue(describe(edit).contains("电签流量套餐(默认)"))
        flows.dataBinding.buttonRowInclude.recyclerView.getChildAt(0).childWithText("修改分润").performClick()
        val profits = next() as UpdateVasProfitAct
        fun row(i: Int) = profits.dataBinding.recyclerView.getChildAt(i)
        fun save() { profits.dataBinding.listHeader.actionText.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        waitFor { profits.dataBinding.recyclerView.childCount == 2 }
        row(1).findViewById<EditText>(R.id.etProfitPercent)!!.setText("150")
        save()
        assertTrue(describe(profits).contains("分润比例区间:0~100"))
        row(1).findViewById<EditText>(R.id.etProfitPercent)!!.setText("80")
        row(0).findViewById<EditText>(R.id.etProfitAmount)!!.setText("19")
        save()
        runCatching { waitFor { describe(profits).contains("下级成本不能低于本级成本20") } }.onFailure { error(describe(profits)) }
        row(0).findViewById<EditText>(R.id.etProfitAmount)!!.setText("22")
        save()
        profits.returnTo(edit)
        assertEquals("22", flows.data.vasFlowGroupList[0].vasFlow[0].agentProfit)
    }

    /** Choosing the new template's policy a second time builds its tabs again, the merchant-service page with them. */
    @Test
    fun choosingThePolicyAgainBuildsTheTabsAgain() {
        val list = templateList("电签模板")
        list.viewWithText("新增").performClick()
        val add = next() as PolicyTemplateAddAct
        fun choosePolicy() {
            add.dataBinding.txtPolicyName.performClick()
            val choose = next()
            runCatching { waitFor { describe(choose).contains("标准政策A") } }.onFailure { error(describe(choose)) }
            choose.viewWithText("标准政策A").performClick()
            choose.returnTo(add)
        }
        choosePolicy()
        runCatching { waitFor { describe(add).contains("商户服务费设置") } }.onFailure { error(describe(add)) }
        val tabs = add.fragmentTabAdapter
        choosePolicy()
        waitFor { add.fragmentTabAdapter !== tabs }
        add.dataBinding.pager.currentItem = 2
        waitFor { add.supportFragmentManager.fragments.filterIsInstance<action.assessment.RalbeRiaEditFragment>().any { it.isResumed && it.view?.isShown == true } }
    }

    /** A template's detail stopped (its state saved) leaves a second detail of it its own trade and value-added tabs. */
    @Test
    fun aSecondDetailWhileTheFirstIsStopped() {
        val list = templateList("流量费模板")
        list.rowWithText("流量费模板").performClick()
        var intent: Intent? = null
        waitFor { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        val first = Robolectric.buildActivity(PolicyTemplateDetailAct::class.java, Intent(intent)).setup()
        try {
            runCatching { waitFor { describe(first.get()).contains("增值服务设置") } }.onFailure { error(describe(first.get())) }
            first.pause().saveInstanceState(Bundle()).stop()
            val second = open(PolicyTemplateDetailAct::class.java, Intent(intent))
            runCatching { waitFor { describe(second).contains("增值服务设置") } }.onFailure { error(describe(second)) }
            val tabs = second.supportFragmentManager.fragments
            assertTrue(tabs.any { it is action.assessment.TradeCommissionSetFragment2 } && tabs.any { it is action.assessment.ValueAddedServiceFragment })
            assertTrue(tabs.none { it in first.get().supportFragmentManager.fragments })
        } finally {
            first.destroy()
        }
    }
}
