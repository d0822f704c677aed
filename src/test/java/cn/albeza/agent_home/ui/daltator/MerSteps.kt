package cn.albeza.agent_home.ui.daltator

import android.app.Activity
import android.view.View
import agent.home.business.MerchantBasicInfoFragment
import cn.albeza.agent_home.R
import testsupport.describe
import testsupport.next
import testsupport.rowWithText
import testsupport.shownDialogs
import testsupport.waitFor

/** Closes the home's notices, as a user does. */
fun closeNotices() {
    runCatching { waitFor(5) { shownDialogs().isNotEmpty() } }
    repeat(shownDialogs().size) { shownDialogs().lastOrNull()?.findViewById<View>(R.id.ivew_close)?.performClick() }
}

/** From the home (its notices closed) through "商户管理" to the detail of the merchant named. */
fun merchantDetail(home: Activity, name: String): DaltaTorDetailAct {
    closeNotices()
    home.rowWithText("商户管理").performClick()
    val list = next(home)
    waitFor { describe(list).contains(name) }
    list.rowWithText(name).performClick()
    val detail = next(list) as DaltaTorDetailAct
    waitFor { describe(detail).contains(name) }
    return detail
}

val DaltaTorDetailAct.basicInfo get() = supportFragmentManager.fragments.filterIsInstance<MerchantBasicInfoFragment>().first()
