/*
 * Extension helpers that set an EditText's focus flags, change a view's top padding, width or
 * height, and measure text with a TextView's own paint. setPaddingTop keeps the relative start and
 * end padding.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.orhanobut.logger.Logger

fun EditText.setFocusableAll(enable: Boolean = false) {
    isFocusable = enable
    isFocusableInTouchMode = enable
}

fun View.setPaddingTop(paddingTop: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * With no layout params yet, a MATCH_PARENT by WRAP_CONTENT set is created first, so only the
 * width is forced. Assigning layoutParams back applies the change, and the view is returned for
 * chaining.
 */
fun View.setWidth(width: Int): View {
    val layout = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layout.width = width
    layoutParams = layout
    return this
}


fun View.setHeight(height: Int): View {
    val layout = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layout.height = height
    layoutParams = layout
    return this
}

/**
 * The result is in pixels, using this view's current text size and typeface. Null or empty text
 * returns 0 without measuring.
 */
fun TextView.measureTextWidth(text: String?): Float {
    if (TextUtils.isEmpty(text)) return 0F
    val paint = paint
    val width = paint.measureText(text)
    Logger.d("文字宽度：$width--->${SizeUtils.px2dp(width)}")
    return width
}
