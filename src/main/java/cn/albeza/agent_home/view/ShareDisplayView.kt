package cn.albeza.agent_home.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.viewpager.widget.PagerAdapter
import cn.albeza.agent_home.R

/**
 * The poster pager of the share screens. Every page is kept alive (pageLimit), so page n is child
 * n and currentView is the poster on screen, the one that is saved or shared.
 */
class ShareDisplayView(context: Context, pageLimit: Int) : RelativeLayout(context) {
    private val disPager: CustomViewPager

    init {
        val view = View.inflate(context, R.layout.agent_home_share_viewpager, this)
        disPager = view.findViewById(R.id.viewpager)
        disPager.offscreenPageLimit = pageLimit
    }

    val currentView: View?
        get() = if (disPager.childCount == 0) null else disPager[disPager.currentItem]

    fun setAdapter(adapter: PagerAdapter) {
        disPager.adapter = adapter
    }
}
