/*
 * Draws a solid-colour line between RecyclerView items. getItemOffsets reserves dividerSize pixels
 * after each item, on the side chosen by orientation. onDraw then paints a rectangle of exactly
 * that size into the reserved gap, using one shared Paint. Both methods must agree on side and
 * size, or the line would overlap the item or leave an empty strip.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 纯色分割线
 * @param orientation 线的方向：HORIZONTAL(0) 画在每项下方，VERTICAL(1) 画在每项右侧
 * @param dividerSize 线宽（px）
 * @param dividerColor 线的颜色
 */
class PaintDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    private val dividerSize: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts just past the item's bottom margin, which is where the space
                // reserved by getItemOffsets begins. It spans the parent's width minus its left
                // and right padding.
                val top = child.bottom + params.bottomMargin
                c.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerSize).toFloat(), paint
                )
            } else {
                val left = child.right + params.rightMargin
                c.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerSize).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
