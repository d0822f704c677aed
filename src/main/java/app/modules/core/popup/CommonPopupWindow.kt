/*
 * Builds a focusable PopupWindow sized to its content view, with options collected by a Builder.
 * create() applies those options and falls back to an empty View when none was set.
 */
package app.modules.core.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 以给定视图为内容的弹窗（宽高按内容，可获焦点）
 */
class CommonPopupWindow private constructor(view: View) :
    PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    class Builder(private val context: Context) {
        private var view: View? = null
        /**
         * Off by default, so without setOutsideTouchable(true) no background is set.
         */
        private var outsideTouchable = false
        private var animationStyle = 0

        fun setView(view: View) = apply { this.view = view }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setAnimationStyle(style: Int) = apply { animationStyle = style }

        fun create(): CommonPopupWindow = CommonPopupWindow(view ?: View(context)).also {
            it.isOutsideTouchable = outsideTouchable
            // A background is what lets a touch outside dismiss the window.
            if (outsideTouchable) it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero means no style was chosen, so the window keeps PopupWindow's default animation.
            if (animationStyle != 0) it.animationStyle = animationStyle
        }
    }
}
