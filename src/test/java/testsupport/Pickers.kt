package testsupport

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

/** Turns the index-th wheel of a shown picker (the Android-PickerView stand-in) to value, as a user's swipe does. */
fun Dialog.turnWheel(index: Int, value: Int) {
    val wheel = wheels(window!!.decorView)[index]
    val old = wheel.value
    wheel.value = value
    val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
    (listener.get(wheel) as NumberPicker.OnValueChangeListener?)?.onValueChange(wheel, old, value)
}

internal fun wheels(v: View): List<NumberPicker> =
    if (v is NumberPicker) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { wheels(v.getChildAt(it)) } else emptyList()

/** Presses the picker's confirm button. */
fun Dialog.submit() {
    findViewById<View>(cn.albeza.lib_core.R.id.btnSubmit)!!.performClick()
}
