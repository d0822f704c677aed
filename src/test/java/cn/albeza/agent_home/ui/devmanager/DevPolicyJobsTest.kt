/*
 * Exercises the activity and policy changes on my devices, reached from the home's 机具管理 entry.
 * Shared steps live in the helpers: devManager opens the hub and waits for its total, fragment
 * finds a tab page once its view exists, dialogFrom taps a view and returns the newly shown dialog
 * holding a given id, and textIn, rowOf, firstTrade and policyOf find a device's row by its exact
 * "SN号" text and read its fields. Most checks read the rows after a change; one reads the saved
 * terminal records in StandIn.server state instead.
 */
package cn.albeza.agent_home.ui.devmanager

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import agent.devmanager.issued.ChangeMarketingPolicyFragment
import agent.devmanager.issued.ChangeMarketingPolicyIndeFragment
import agent.devmanager.issued.ChangeMarketingPolicyPublicFragment
import agent.devmanager.issued.DevManagerChangePublicFragment
import agent.devmanager.issued.DevManagerChangeStandardFragment
import cn.albeza.agent_home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StandIn
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.pick
import testsupport.returnTo
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.tapPopupItem
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor
import cn.albeza.lib_core.R as CoreR

/** Activity and policy changes on my devices, from the home's "机具管理" entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevPolicyJobsTest {

    /**
     * Waits for feeText to read 11, the 3 bound plus 8 unbound devices of the overview, so the
     * screens opened next start from loaded data. A caller may pass in a home it still needs, as
     * changesTwoDevicesPolicy does to reach 批量更改市场政策 later.
     */
    private fun devManager(home: Activity = logInToHome()): DevManagerAct {
        home.rowWithText("机具管理").performClick()
        val dev = next(home) as DevManagerAct
        waitFor { dev.dataBinding.feeText.text == "11" }
        return dev
    }

    /** A batch change needs a selection; then one device's first trade goes from ¥99 to ¥199 and the list shows it; on the
     *  public tab another device goes to the channel's policy and first trade. */
    @Test
    fun changesADevicesFirstTrade() {
        // bankItem then opens the first-trade change tabs.
        val dev = devManager()
        dev.dataBinding.bankItem.performClick()
        val tab = next(dev) as DevManagerChangeTabAct
        // A predicate of { true } takes the first page of that type whose view exists.
        val page = fragment<DevManagerChangeStandardFragment>(tab) { true }
        waitFor { textIn(page.requireView(), "SN号 SN0006") != null }
        page.dataBinding.toolbar.tvChange.performClick()
        assertEquals("请选择需要操作的机具", toastText())
        // tvDevIssued in SN0005's row opens its single-device dialog, known by tvProduct, which
        // shows the current first trade ¥99.
        val dialog = dialogFrom(rowOf(textIn(page.requireView(), "SN号 SN0005")!!).findViewById(R.id.tvDevIssued)!!, R.id.tvProduct)
        assertEquals("¥99", dialog.findViewById<TextView>(R.id.tvProduct)!!.text.toString())
        dialog.findViewById<View>(R.id.tvProduct)!!.performClick()
        pick("199")
        dialog.findViewById<View>(CoreR.id.submit)!!.performClick()
        // Only SN0005 changes; SN0006, untouched, keeps ¥99.
        waitFor { firstTrade(page, "SN0005") == "¥199" }
        assertEquals("¥99", firstTrade(page, "SN0006"))

        // Index 1 is the public tab, whose own fragment is looked up after switching.
        tab.dataBinding.viewPager.currentItem = 1
        val pub = fragment<DevManagerChangePublicFragment>(tab) { true }
        waitFor { textIn(pub.requireView(), "SN号 SN0007") != null }
        // The channel dialog is known by rvIrrigationDitch and is laid out before its first-trade
        // row is tapped.
        val change = dialogFrom(rowOf(textIn(pub.requireView(), "SN号 SN0007")!!).findViewById(R.id.tvDevIssued)!!, R.id.rvIrrigationDitch)
        layOut(change.window!!.decorView)
        change.findViewById<View>(R.id.tvDitchFirstTrade)!!.performClick()
        tapPopupItem("59")
        change.findViewById<View>(CoreR.id.submit)!!.performClick()
        waitFor { !change.isShowing && firstTrade(pub, "SN0007") == "59元" } // a common-code device shows its amount's text
        assertEquals("Common Policy One", policyOf(pub, "SN0007"))
        // A null result means no row with that exact text is in the page's views.
        assertNull(textIn(pub.requireView(), "SN号 SN0001")) // a standard device is not on the public tab
    }

    /** Two devices get a new marketing policy in a batch; the dialog first asks for the policy. On the common-code tab,
     *  all (after a change with none chosen) get the channel's ¥79; on the batch screen, all but two get a policy. */
    @Test
    fun changesTwoDevicesPolicy() {
        // The home is kept, since the batch screen near the end opens from it rather than from the
        // hub.
        val home = logInToHome()
        val dev = devManager(home)
        dev.dataBinding.nameItem.performClick()
        val tab = next(dev)
        val page = fragment<ChangeMarketingPolicyIndeFragment>(tab) { true }
        waitFor { textIn(page.requireView(), "SN号 SN0002") != null }
        for (sn in listOf("SN0001", "SN0002")) rowOf(textIn(page.requireView(), "SN号 $sn")!!).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        // With two devices ticked, batchButton opens the new-policy dialog; its hint and the toast
        // both ask for a policy first.
        val dialog = dialogFrom(page.dataBinding.includedBar.batchButton, R.id.llNewPolicyRoot)
        assertEquals("请选择新政策", dialog.findViewById<TextView>(R.id.tvNewPolicy)!!.hint.toString())
        dialog.findViewById<View>(CoreR.id.submit)!!.performClick()
        assertEquals("请选择新政策", toastText())
        dialog.findViewById<View>(R.id.llNewPolicyRoot)!!.performClick()
        val chose = next(tab)
        waitFor { describe(chose).contains("Standard POS policy") }
        chose.viewWithText("Standard POS policy").performClick()
        chose.returnTo(tab)
        // The first trade fills in as 128 only once the chosen policy is back in the dialog.
        waitFor { dialog.findViewById<TextView>(R.id.tvFirstTrade)!!.text.toString() == "128" }
        dialog.findViewById<View>(CoreR.id.submit)!!.performClick()
        waitFor { policyOf(page, "SN0002") == "Standard POS policy" }
        // SN0001 got the policy and its ¥128 first trade; SN0004, never ticked, keeps Standard
        // Policy.
        assertEquals("Standard POS policy ¥128 Standard Policy", "${policyOf(page, "SN0001")} ${firstTrade(page, "SN0001")} ${policyOf(page, "SN0004")}")

        (tab as ChangeMarketingPolicyTabAct).dataBinding.viewPager.currentItem = 1
        val pub = fragment<ChangeMarketingPolicyPublicFragment>(tab) { true }
        waitFor { textIn(pub.requireView(), "SN号 SN0008") != null }
        // tvOperate with nothing chosen gives the toast; cbSelectAll then selects every
        // common-code device.
        pub.dataBinding.includeBottom.tvOperate.performClick()
        assertEquals("请选择需要操作的机具", toastText())
        pub.dataBinding.includeBottom.cbSelectAll.performClick()
        val change = dialogFrom(pub.dataBinding.includeBottom.tvOperate, R.id.rvIrrigationDitch)
        layOut(change.window!!.decorView)
        change.findViewById<View>(R.id.tvDitchFirstTrade)!!.performClick()
        tapPopupItem("79")
        change.findViewById<View>(CoreR.id.submit)!!.performClick()
        // Both SN0007 and SN0008 end at 79元, so select-all covered both.
        waitFor { firstTrade(pub, "SN0007") == "79元" && firstTrade(pub, "SN0008") == "79元" }

        home.rowWithText("批量更改市场政策").performClick()
        val batch = next(home) as ChangeMarketingPolicyAct
        val rows = batch.dataBinding.lvRecord
        waitFor { rows.childCount > 0 }
        batch.dataBinding.bottomButtons.checkAll.performClick()
        // checkAll has taken effect once SN0005 is checked; tapping SN0005 and SN0006 then unticks
        // them, leaving all but two.
        waitFor { rowOfSn(rows, "SN0005").findViewById<CheckBox>(R.id.cbSnCheck)!!.isChecked }
        for (sn in listOf("SN0005", "SN0006")) rowOfSn(rows, sn).findViewById<View>(R.id.cbSnCheck)!!.performClick()
        val d = dialogFrom(batch.dataBinding.bottomButtons.changeButton, R.id.llNewPolicyRoot)
        d.findViewById<View>(R.id.llNewPolicyRoot)!!.performClick()
        val chose2 = next(batch)
        waitFor { describe(chose2).contains("Standard POS policy") }
        chose2.viewWithText("Standard POS policy").performClick()
        chose2.returnTo(batch)
        waitFor { d.findViewById<TextView>(R.id.tvFirstTrade)!!.text.toString() == "128" }
        d.findViewById<View>(CoreR.id.submit)!!.performClick()
        // SN0003 gets the policy, SN0007 was included too, and SN0005, unticked, keeps Standard
        // Policy.
        waitFor { policyOf(rowOfSn(rows, "SN0003")) == "Standard POS policy" }
        assertEquals("Standard POS policy Standard Policy", "${policyOf(rowOfSn(rows, "SN0007"))} ${policyOf(rowOfSn(rows, "SN0005"))}")
    }

    /** A common-code device is set to a channel's policy; the dialog first asks for the channel. */
    @Test
    fun setsAChannelPolicy() {
        val dev = devManager()
        dev.dataBinding.levelItem.performClick()
        val set = next(dev)
        waitFor { describe(set).contains("SN号 SN0008") }
        val dialog = dialogFrom(set.rowWithText("SN号 SN0008").findViewById(R.id.tvChange)!!, R.id.rvIrrigationDitch)
        layOut(dialog.window!!.decorView)
        // Submitting with no channel ticked gives 请选择渠道.
        dialog.findViewById<View>(CoreR.id.submit)!!.performClick()
        assertEquals("请选择渠道", toastText())
        // findViewById returns the first cbChannleCheck in the dialog, so the first channel is
        // ticked.
        dialog.findViewById<View>(R.id.cbChannleCheck)!!.performClick()
        dialogFrom(dialog.findViewById(CoreR.id.submit)!!, CoreR.id.submit).findViewById<View>(CoreR.id.submit)!!.performClick() // 确认设定
        waitFor { set.rowWithText("SN号 SN0008").findViewById<TextView>(R.id.tvDevFirstBi)!!.text.toString() == "59元" }
        assertEquals("Common Policy One", set.rowWithText("SN号 SN0008").findViewById<TextView>(R.id.tvMarketPolicy)!!.text.toString())
    }

    /** All common-code devices but an unchecked one are set to a channel's policy; the unchecked one keeps its own. */
    @Test
    fun setsAChannelPolicyOnAllButAnUncheckedDevice() {
        // The cast fails at once if levelItem opened any other screen.
        val set = next(devManager().also { it.dataBinding.levelItem.performClick() }) as SetMarketingPolicyAct
        waitFor { describe(set).contains("SN号 SN0008") }
        // SN0007's amount is read before the change, to compare with the saved value afterwards.
        val kept = set.rowWithText("SN号 SN0007").findViewById<TextView>(R.id.tvDevFirstBi)!!.text.toString()
        set.dataBinding.emptyState.selectAllCheck.performClick()
        layOut(set.window.decorView)
        set.rowWithText("SN号 SN0007").findViewById<View>(R.id.cbSnCheck)!!.performClick()
        // Select-all over the two common-code devices, less the unticked SN0007, leaves 1.
        assertEquals("已选择: 1台", set.dataBinding.emptyState.selectedCountText.text.toString())
        val dialog = dialogFrom(set.dataBinding.emptyState.setTextView, R.id.rvIrrigationDitch)
        layOut(dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.cbChannleCheck)!!.performClick()
        dialogFrom(dialog.findViewById(CoreR.id.submit)!!, CoreR.id.submit).findViewById<View>(CoreR.id.submit)!!.performClick() // 确认设定
        waitFor { toastText() == "操作成功" }
        // The saved activityAmountStr of each terminal is read from StandIn.server state rather
        // than from the rows.
        val amounts = listOf("SN0007", "SN0008").map { StandIn.server.state.find("terminals", "sn", it).get("activityAmountStr").asString }
        assertEquals(listOf(kept, "59元"), amounts)
    }

    /** A batch change needs a selection; then one device's policy activity goes to another of its channel's. */
    @Test
    fun changesADevicesPolicyActivity() {
        val dev = devManager()
        dev.dataBinding.phoneItem.performClick()
        val tab = next(dev)
        // Among pages of this type, the one whose arguments carry tagSource SINGLE is picked.
        val page = fragment<ChangeMarketingPolicyFragment>(tab) { it.requireArguments().getString("tagSource") == "SINGLE" }
        waitFor { textIn(page.requireView(), "SN号 SN0004") != null }
        page.dataBinding.includedBar.changeButton.performClick()
        assertEquals("请选择需要操作的机具", toastText())
        // tvChange in SN0004's row opens the channel dialog, known by rvRecord, whose tvNewPolicy
        // shows the current activity Cash back.
        val channels = dialogFrom(rowOf(textIn(page.requireView(), "SN号 SN0004")!!).findViewById(R.id.tvChange)!!, R.id.rvRecord)
        layOut(channels.window!!.decorView)
        val newActivity = channels.findViewById<TextView>(R.id.tvNewPolicy)!!
        assertEquals("Cash back", newActivity.text.toString())
        // Tapping tvNewPolicy opens the activity dialog; ticking Volume reward and submitting
        // writes it back to tvNewPolicy, and the channel dialog is submitted after that.
        val activities = dialogFrom(newActivity, R.id.rvIrrigationDitch)
        layOut(activities.window!!.decorView)
        rowOf(textIn(activities.window!!.decorView, "Volume reward")!!).findViewById<View>(R.id.cbPolicyCheck)!!.performClick()
        activities.findViewById<View>(CoreR.id.submit)!!.performClick()
        waitFor { newActivity.text.toString() == "Volume reward" }
        channels.findViewById<View>(CoreR.id.submit)!!.performClick()
        waitFor { rowOf(textIn(page.requireView(), "SN号 SN0004")!!).findViewById<TextView>(R.id.tvDefaultPolicyActivity)!!.text.toString() == "Volume reward" }
    }

    /**
     * Reified F lets filterIsInstance pick the page type. Only fragments with a created view are
     * tried, so requireView cannot throw on a page not yet made; the var is set inside the
     * condition so one pass both finds the page and reports success.
     */
    private inline fun <reified F : Fragment> fragment(act: Activity, crossinline which: (F) -> Boolean): F {
        var f: F? = null
        waitFor { f = (act as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null && which(it) }; f != null }
        return f!!
    }

    /**
     * Reads tvDevFirstBi in the row holding exactly "SN号 sn"; the !! throws if that row is not
     * laid out.
     */
    private fun firstTrade(page: Fragment, sn: String) = rowOf(textIn(page.requireView(), "SN号 $sn")!!).findViewById<TextView>(R.id.tvDevFirstBi)!!.text.toString()

    /**
     * Finds the row the same way, then reads its policy through the row overload below.
     */
    private fun policyOf(page: Fragment, sn: String) = policyOf(rowOf(textIn(page.requireView(), "SN号 $sn")!!))

    private fun policyOf(row: View) = row.findViewById<TextView>(R.id.tvMarketPolicy)!!.text.toString()

    /** Taps v and returns the dialog it opens (the one holding the view id). */
    private fun dialogFrom(v: View, id: Int): Dialog {
        // Dialogs already up are left out, so in the nested confirm at 确认设定 the parent dialog,
        // which also holds CoreR.id.submit, is not returned.
        val before = shownDialogs()
        v.performClick()
        var d: Dialog? = null
        waitFor { d = shownDialogs().firstOrNull { it !in before && it.findViewById<View>(id) != null }; d != null }
        return d!!
    }

    /**
     * Depth-first search from v, children in index order, for the first TextView whose text equals
     * text exactly; null when none matches, so callers use !! or test for null.
     */
    private fun textIn(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textIn(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
