package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Turns the wheels of the shown picker to the given texts (one a wheel, in order) and confirms, as a user does. */
fun pick(vararg texts: String) {
    val dialog = shownDialogs().last()
    val wheels = mutableListOf<NumberPicker>().also { collect(dialog.window!!.decorView, it) }
    texts.forEachIndexed { i, text ->
        val wheel = wheels[i]
        val index = wheel.displayedValues.indexOf(text)
        check(index >= 0) { "\"$text\" is not on the wheel: ${wheel.displayedValues.toList()}" }
        val old = wheel.value
        wheel.value = index
        shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, old, index)
    }
    dialog.findViewById<View>(cn.albeza.lib_core.R.id.btnSubmit)!!.performClick()
}

private fun collect(v: View, out: MutableList<NumberPicker>) {
    if (v is NumberPicker) out.add(v)
    if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
}

/** Hands the result of a screen that was started for a result back to the screen that started it. */
fun returnResult(from: Activity, started: Activity) =
    shadowOf(from).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)

/** The list row that shows the text. */
fun Activity.rowWithText(text: String): View {
    var v = viewWithText(text)
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}
