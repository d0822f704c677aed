package cn.albeza.agent_home.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells where a horizontal list stands after each scroll: -1 at the right edge, 1 at the left edge,
 * 0 in between.
 */
class RecycleScrollListener(val tag: Int) : RecyclerView.OnScrollListener() {

    interface OnScrollPositionListener {
        fun scrollPosition(position: Int)
    }

    private var listener: OnScrollPositionListener? = null

    fun setOnScrollPositionListener(listener: OnScrollPositionListener) {
        this.listener = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val position = when {
            !recyclerView.canScrollHorizontally(1) -> -1
            !recyclerView.canScrollHorizontally(-1) -> 1
            else -> 0
        }
        listener?.scrollPosition(position)
    }
}
