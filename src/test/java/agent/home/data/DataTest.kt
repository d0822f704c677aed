package agent.home.data

import agent.home.adapter.ProfitDetailAdapter
import agent.home.data.fragment.DataExamineFragment
import agent.home.data.fragment.DataFragment
import agent.home.data.fragment.DataReportTransactionFragment
import agent.home.data.fragment.IncomeReportFragment
import androidx.appcompat.app.AppCompatActivity
import cn.albeza.agent_home.ui.data.DataReportExamineScreenAct
import cn.albeza.agent_home.ui.data.DataReportFormAct
import cn.albeza.agent_home.ui.data.DataTimeScreenAgentAct
import cn.albeza.agent_home.ui.data.ThridTripartiteIncomeAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.toastText
import testsupport.logIn
import testsupport.next
import testsupport.returnTo
import testsupport.shownDialogs
import testsupport.submit
import testsupport.turnWheel
import testsupport.viewWithText
import testsupport.waitFor

/** The data tab (DataFragment, a tab of HomeAct) and the reports it opens. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private fun dataTab(): Pair<AppCompatActivity, DataFragment> {
        logIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DataFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    /** The tab counts the agent's trades, income and merchants under each filter and time range. */
    @Test
    fun dataTabUnderFiltersAndRanges() {
        val (host, tab) = dataTab()
        val b = tab.dataBinding
        // The last six months of the agent and its sub-agent: 7 trades, the agent's own income by account.
        waitFor { b.tvTransAmount.text == "6,100.50" }
        assertEquals("7", b.tvTransNum.text)
        assertEquals("404.50", b.tvIncomeAmount.text)
        assertEquals(6, tab.transTrendValues.size)
        assertEquals("4", b.tvMerCount.text)
        assertEquals("近6月 全部类型 全部产品 全部政策", "${b.txtTimeName.text} ${b.tvTransactionStatus.text} ${b.txtSortName.text} ${b.txtPolicyName.text}") // the pickers' defaults

        // Pay type 微信 (the picker lists 全部类型 first).
        b.tvTransactionStatus.performClick()
        waitFor { shownDialogs().isNotEmpty() }
        shownDialogs().last().turnWheel(0, 2)
        shownDialogs().last().submit()
        waitFor { b.tvTransAmount.text == "750.00" }
        assertEquals("微信", b.tvTransactionStatus.text)

        // Time range: an end month before the start is refused; then 本月 is taken.
        b.txtTimeName.performClick()
        val time = next(host) as DataTimeScreenAgentAct
        time.dataBinding.firstLabel.performClick()
        shownDialogs().last().turnWheel(0, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1)
        shownDialogs().last().submit()
        time.dataBinding.headerBar.btnSearch.performClick()
        waitFor { toastText() == "结束日期需大于或等于开始日期" }
        val grid = time.dataBinding.secondGrid
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        time.dataBinding.headerBar.btnSearch.performClick()
        time.returnTo(host)
        // This month, still paid by 微信: the agent's one trade.
        waitFor { b.tvTransAmount.text == "300.00" }
        assertEquals("本月", b.txtTimeName.text)
    }

    /** The report form's merchants (filtered by product), income and trades, own and third-party; a day's third-party income. */
    @Test
    fun reportFormAndThirdPartyIncome() {
        val (host, tab) = dataTab()
        waitFor { tab.dataBinding.tvMerCount.text == "4" }
        tab.dataBinding.llExamine.performClick()
        val form = next(host) as DataReportFormAct
        val f = form.dataBinding
        val examine = form.supportFragmentManager.fragments.filterIsInstance<DataExamineFragment>().single()
        waitFor { examine.dataBinding.tvTitle.text == "4" }

        // Filter (it opens with the tab's months): a start date without an end date is refused; then the product 智能POS alone.
        f.tvRightTitle.performClick()
        val screen = next(form) as DataReportExamineScreenAct
        screen.dataBinding.titleBar.reset.performClick()
        screen.dataBinding.textSixth.performClick()
        shownDialogs().last().submit()
        screen.dataBinding.titleBar.submitButton.performClick()
        waitFor { toastText() == "需选择结束时间" }
        screen.dataBinding.titleBar.reset.performClick()
        waitFor { screen.productNameList.size == 3 }
        screen.dataBinding.layoutFourth.performClick()
        shownDialogs().last().turnWheel(0, 2)
        shownDialogs().last().submit()
        screen.dataBinding.titleBar.submitButton.performClick()
        screen.returnTo(form)
        waitFor { examine.dataBinding.tvTitle.text == "1" }

        // Income this month (own accounts), then this month's trades of the same product.
        f.viewPager.currentItem = 1
        val income = form.supportFragmentManager.fragments.filterIsInstance<IncomeReportFragment>().single()
        waitFor { income.dataBinding.firstText.text == "¥145.50" }
        f.viewPager.currentItem = 2
        val trans = form.supportFragmentManager.fragments.filterIsInstance<DataReportTransactionFragment>().single()
        waitFor { trans.dataBinding.titleText.text == "¥300.00" }

        // Third-party data: the organs' trades and income; a day of income opens its detail by policy.
        (form.viewWithText("三方数据").parent as android.view.View).performClick() // the tab holding its word
        waitFor { trans.dataBinding.titleText.text == "¥5,000.00" }
        f.viewPager.currentItem = 1
        waitFor { income.dataBinding.firstText.text == "¥195.00" && income.thirdAdapter.data.size == 1 }
        // The day's row (the placeholder layout gives the list no room to lay rows out: tap it through its adapter).
        income.thirdAdapter.getOnItemClickListener()!!.onItemClick(income.thirdAdapter, income.dataBinding.rightList, 0)
        val detail = next(form) as ThridTripartiteIncomeAct
        waitFor { detail.dataBinding.labelOne.text == "¥195.00" && detail.dataBinding.recyclerView.adapter!!.itemCount == 2 }
        val rows = (detail.dataBinding.recyclerView.adapter as ProfitDetailAdapter).data
        assertEquals(listOf("三方机构政策 150.00", "三方推广政策 45.00"), rows.map { it.policyName + " " + it.amount })
        form.viewWithText("返回").performClick()
        assertTrue(form.isFinishing)
    }
}
