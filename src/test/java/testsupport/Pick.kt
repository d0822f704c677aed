package testsupport

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Turns the wheels of the shown picker to the given texts (one a wheel, in order) and confirms, as a user does. */
fun pick(vararg texts: String) {
    val dialog = shownDialogs().last()
    val wheels = wheels(dialog.window!!.decorView)
    texts.forEachIndexed { i, text ->
        val index = wheels[i].displayedValues.indexOf(text)
        check(index >= 0) { "\"$text\" is not on the wheel: ${wheels[i].displayedValues.toList()}" }
        dialog.turnWheel(i, index)
    }
    dialog.submit()
}

/** The list row that shows the text. */
fun Activity.rowWithText(text: String): View {
    var v = viewWithText(text)
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}
