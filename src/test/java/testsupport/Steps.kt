package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.UserSession
import cn.albeza.agent_login.ui.UserLoginAct
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Logs in on UserLoginAct as a user does (agreement ticked) against the stand-in; returns once the session holds the user
 *  and the HomeAct start that follows is taken off the queue (tests start their own screens). */
fun logIn(phone: String = "13800000001", password: String = "pass1234") {
    typeLogin(phone, password)
    dropHomeStart()
}

/** Logs in as logIn() does, then opens the HomeAct that the login starts and waits for its menu (the full path to a job). */
fun logInToHome(phone: String = "13800000001", password: String = "pass1234"): android.app.Activity {
    typeLogin(phone, password)
    val home = next()
    waitFor { describe(home).contains("交易查询") }
    return home
}

private fun typeLogin(phone: String, password: String) {
    closeScreens()
    val login = open(UserLoginAct::class.java)
    login.dataBinding.etPhone.setText(phone)
    login.dataBinding.etPwd.setText(password)
    login.dataBinding.cbAgreement.isChecked = true
    login.dataBinding.btnLogin.performClick()
    waitFor { UserSession.getLogin() != null }
}

/** The text of the latest toast (the app's toasts show it in their own view, tvToast; the utility library's in android:id/message), once posted ones are shown. */
fun toastText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    return (toast.view?.findViewById<TextView>(cn.albeza.lib_core.R.id.tvToast) ?: toast.view?.findViewById(android.R.id.message))?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()
}

/** Taps the row showing text in the latest popup window's list (the row, as list adapters listen on rows). */
fun tapPopupItem(text: String) {
    waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
    popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
    popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
    val v = rowsOf(popup).firstOrNull { row -> textsOf(row).contains(text) } ?: error("no popup row shows \"$text\"")
    v.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun rowsOf(v: View): List<View> =
    if (v is RecyclerView) (0 until v.childCount).map { v.getChildAt(it) }
    else if (v is ViewGroup) (0 until v.childCount).flatMap { rowsOf(v.getChildAt(it)) } else emptyList()

fun textsOf(v: View): List<String> =
    if (v is TextView) listOf(v.text.toString())
    else if (v is ViewGroup) (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) } else emptyList()

/** Taps HomeAct's "我的" tab as a user does and returns its page, MyFragment. */
fun android.app.Activity.openMyTab(): cn.albeza.agent_home.ui.my.MyFragment {
    var tab = viewWithText("我的")
    while (!tab.isClickable) tab = tab.parent as View
    tab.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<cn.albeza.agent_home.ui.my.MyFragment>().single()
}
