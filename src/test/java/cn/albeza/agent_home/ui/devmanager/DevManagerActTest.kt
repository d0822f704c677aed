package cn.albeza.agent_home.ui.devmanager

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.OptionTypeInfo
import cn.albeza.agent_home.view.LabelTextItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.describe
import testsupport.next
import testsupport.shownDialogs
import testsupport.toastText
import testsupport.viewWithText
import testsupport.waitFor

/** The devices overview, all devices (mine and my sub-agents'), then direct ones only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DevManagerActTest {

    @Test
    fun countsAllThenDirectDevices() {
        val act = openDevices()
        val b = act.dataBinding
        assertEquals("已绑定 3台 未绑定 8台", "${b.txtAmountLarge.text} ${b.statusText.text} ${b.partnerAddress.text} ${b.balanceText.text}")
        assertEquals("可下发 6 台 可回收 2 台", "${b.typeItem.rightTv.text} ${b.statusItem.rightTv.text}")

        assertEquals("全部机具", b.totalText.text.toString()) // the type picker shows its default
        b.totalText.performClick()
        val sheet = shownDialogs().last().window!!.decorView // lay the sheet's list out, as a screen would
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, sheet.measuredWidth, sheet.measuredHeight)
        rowOf(act.viewWithText("直营机具")).performClick()
        waitFor { b.feeText.text == "8" }
        assertEquals("2台 6台 直营机具", "${b.statusText.text} ${b.balanceText.text} ${b.totalText.text}")
        generateSequence(act.viewWithText("更改市场政策")) { it.parent as? View }.first { it is LabelTextItemView }.performClick() // a user finds the row by its word
        assertEquals(ChangeMarketingPolicyTabAct::class.java, next(act).javaClass)
    }

    /** The type sheet given a new list of options shows that list, and a tapped row picks the option it shows. */
    @Test
    fun typeSheetShowsANewListOfOptions() {
        val act = openDevices()
        act.mShowBottomListDialog.setList(mutableListOf(OptionTypeInfo("DIRECT", "直营机具", "仅展示直营的机具", false, false),
            OptionTypeInfo("ALL", "全部机具", "展示直营及下级所有的机具", true, false)))
        act.dataBinding.totalText.performClick()
        layOut(shownDialogs().last().window!!.decorView)
        val list = shownDialogs().last().findViewById<RecyclerView>(R.id.lv_data)!!
        assertEquals(listOf("直营机具", "全部机具"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_dataName)!!.text.toString() })
        list.getChildAt(0).performClick()
        assertEquals("直营机具", act.dataBinding.totalText.text.toString())
    }
}

/** The list row holding v (adapters listen on rows). */
fun rowOf(v: View): View = if (v.parent is RecyclerView) v else rowOf(v.parent as View)
