/*
 * Pager adapter for a carousel of notices. Each page inflates an item view, sizes its image to
 * screen width minus 30dp at a 2.875:1 ratio, and loads noticeCover with Glide. Taps are forwarded
 * to an OnBannerListener together with the notice and its index. The notices list is owned by the
 * adapter: setNotices replaces its contents, addNotices appends to it, and both trigger
 * notifyDataSetChanged.
 */
package agent.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.HomeBeanInfo
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class BannerPagerAdapter : PagerAdapter {
    private var notices = mutableListOf<HomeBeanInfo.Data.CarouselNotice>()
    private var listener: OnBannerListener? = null
    private var context: Context

    constructor(context: Context) {
        this.context = context

    }

    fun addNotices(notices: MutableList<HomeBeanInfo.Data.CarouselNotice>?) {
        // The argument must be non-null; a null list throws here, after setNotices has already
        // cleared the old contents.
        this.notices.addAll(notices!!)
        notifyDataSetChanged()
    }

    fun setNotices(list: MutableList<HomeBeanInfo.Data.CarouselNotice>?) {
        notices.clear()
        addNotices(list)
    }

    fun setOnBannerListener(listener: OnBannerListener?) {
        this.listener = listener
    }

    private fun onItemClick(position: Int, v: View) {
        val AdvertisementBean = notices[position]
        listener?.onBannerClick(AdvertisementBean, position)

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return notices.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.agent_home_layout_home_banner_item_view, container, false)
        val ivew_img: CustomRoundAngleImageView = view.findViewById(R.id.ivew_img)
        // Example: a computed width of 1035 px gives a height of 1035 / 2.875 = 360 px.
        val width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
        // 2.875:1
        val height = (width / 2.875f).toInt()
        ivew_img.layoutParams = LinearLayout.LayoutParams(width, height)
        val url = notices[position].noticeCover
        Glide.with(context).asBitmap()
            .load(url)
            .into(ivew_img)
        // The click closes over the position passed to instantiateItem, which indexes notices when
        // tapped.
        ivew_img.setOnClickListener { v -> onItemClick(position, v) }
        container.addView(view)
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so replaced notices show up instead of stale views.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    interface OnBannerListener {
        fun onBannerClick(bean: HomeBeanInfo.Data.CarouselNotice, position: Int)
    }

}
