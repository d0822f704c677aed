/*
 * Feeds a ViewPager with one image page per URL in addImages, inflating each page on demand and
 * loading it with Glide. appendImages and replaceImages change the list and call
 * notifyDataSetChanged so the pager recounts its pages. instantiateItem returns the page view
 * itself as the key, which isViewFromObject matches by identity and destroyItem removes.
 */
package agent.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.albeza.agent_home.R
import com.bumptech.glide.Glide

/**
 * 轮播图
 */
class BannerPagerAdapter3(private var context: Context) : PagerAdapter() {
    /**
     * Starts as null, but init replaces it with an empty ArrayList, so the later !! accesses find
     * a list.
     */
    private var addImages: MutableList<String>? = null

    private var listener: OnBannerListener? = null

    // 图片URL 链接

    init {
        if (addImages == null) {
            this.addImages = ArrayList()
        }
    }

    // 追加数据
    fun appendImages(images: List<String>?) {

        // A null images argument throws NullPointerException at the !!.
        this.addImages!!.addAll(images!!)
        notifyDataSetChanged()
    }

    // 替换数据
    fun replaceImages(images: List<String>?) {
        // The list is cleared first, so the single notifyDataSetChanged inside appendImages covers
        // both the clear and the add.
        this.addImages!!.clear()
        appendImages(images)
    }

    override fun getCount(): Int {
        return addImages!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 创建布局填充器
        // 使用布局填充器将view对象，添加到容器中
        val view = LayoutInflater.from(context).inflate(R.layout.agent_home_item_guide_item,
            container, false)
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        // position indexes addImages directly, in step with getCount.
        Glide.with(context).load(addImages!![position]).into(ivImg)

        ivImg.setOnClickListener {
            addImages!![position]
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    interface OnBannerListener

    fun setOnBannerListener(listener: OnBannerListener?) {
        this.listener = listener
    }
}
