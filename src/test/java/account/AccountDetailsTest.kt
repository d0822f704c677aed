/*
 * Robolectric test that logs in, loads the business dictionary and opens the account-details
 * screen, then waits for its revenue text. It switches to the second page, opens the filter screen
 * from the toolbar title, and picks and submits a status. Back on the list, the matching
 * withdrawal and its amount must show, and a record with another status must not.
 */
package account

import app.home.common.CommonViewModel
import app.session.DictCache
import cn.albeza.agent_home.ui.accountdetails.AccountDetailsAct
import cn.albeza.agent_home.ui.accountdetails.AccountTixianScreenAct
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import testsupport.describe
import testsupport.logIn
import testsupport.next
import testsupport.pick
import testsupport.returnTo
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountDetailsTest {
    /** The week's revenue, then the withdrawal records filtered by status. */
    @Test
    fun revenueAndFilteredWithdrawals() {
        logIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // HomeAct, after login
        // The dictionary is loaded and awaited before the screen is built, so the screen starts
        // with it cached.
        CommonViewModel().getBizDict()
        waitFor { DictCache.getDict() != null }
        val act = Robolectric.buildActivity(AccountDetailsAct::class.java).setup().get()
        waitFor { describe(act).contains("POS分润") && describe(act).contains("¥1800.00") }
        act.dataBinding.viewPager.currentItem = 1
        act.dataBinding.toolbar.tvRightTitle.performClick()
        val screen = next(act) as AccountTixianScreenAct
        screen.dataBinding.labelFive.performClick()
        pick("提现失败")
        screen.dataBinding.toolbarBinding.submitButton.performClick()
        screen.returnTo(act)
        waitFor { describe(act).contains("TX20240007") }
        // Negative check: a record outside the chosen status must be filtered out.
        assertFalse(describe(act).contains("TX20240003"))
        waitFor { describe(act).contains("¥300.00") }
    }
}
