package cn.albeza.agent_home.ui.devmanager

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import testsupport.describe
import testsupport.logInToHome
import testsupport.next
import testsupport.rowWithText
import testsupport.textsOf
import testsupport.waitFor

/** Logs in, taps the home menu's 机具管理 and returns the devices hub once its counts have landed. */
fun openDevices(): DevManagerAct {
    val home = logInToHome()
    home.rowWithText("机具管理").performClick()
    val hub = next(home) as DevManagerAct
    waitFor { hub.dataBinding.feeText.text == "11" }
    return hub
}

/** Waits until the screen shows text; on time-out fails with what it shows. */
fun Activity.waitShows(text: String) {
    try { waitFor { describe(this).contains(text) } } catch (e: IllegalStateException) { throw AssertionError("\"$text\" not shown\n" + describe(this)) }
}

/** The button of a shown dialog (CommomDialog's submit / cancel). */
fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

/** The row of a list (not only shown ones: a ViewPager's other page) whose view tvDevSn reads "SN号 sn", once the list has laid it out. */
fun rowOfSn(list: RecyclerView, sn: String): View {
    val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).contains("SN号 $sn") } }
    try { waitFor { row() != null } } catch (e: IllegalStateException) { throw AssertionError("no row SN号 $sn: " + (0 until list.childCount).flatMap { textsOf(list.getChildAt(it)) }) }
    return row()!!
}

/** Lays a dialog out as a screen would, so its lists make their rows. */
fun layOut(v: View) {
    v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)
}
