/*
 * Spaces items in a grid RecyclerView so all columns get equal width and equal gaps, with a gap
 * above every row except the first.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration(
    private val spaceCount: Int,
    private val rowSpace: Float,
    private val columnSpacing: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val pos: Int = parent.getChildAdapterPosition(view)
        val column = pos % spaceCount // 当前的列位置
        // With spaceCount 3 and columnSpacing 30, the columns get left/right offsets of 0/20,
        // 10/10 and 20/0. Each item gives up 20 in total, and every inner gap is 30.
        outRect.left = (column * columnSpacing / spaceCount).toInt() // left等于当前列所占的left总空间均分
        outRect.right =
            (columnSpacing - (column + 1) * columnSpacing / spaceCount).toInt() // right等于（间隔-当前列所占的剩余）
        if (pos >= spaceCount) {
            outRect.top = rowSpace.toInt() // item顶部间距
        }
    }


}
