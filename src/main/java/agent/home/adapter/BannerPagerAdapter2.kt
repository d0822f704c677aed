/*
 * Shows a list of image URLs as ViewPager pages, one rounded image per URL, each sized to the
 * width and height given to the constructor. setImages replaces the shared URL list and addImages
 * appends to it. Both end in notifyDataSetChanged, and because getItemPosition answers
 * POSITION_NONE, the pager then drops and rebuilds every page. instantiateItem inflates a page,
 * loads its URL with Glide and returns the inflated view itself as the page key, which
 * isViewFromObject and destroyItem rely on.
 */
package agent.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.albeza.agent_home.R
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import com.bumptech.glide.Glide

/**
 * banner pager 适配器
 */
class BannerPagerAdapter2(private val context: Context, private var imageWidth:Int,private var imageHeight:Int):
    PagerAdapter(){

    private var mImageUrlList = mutableListOf<String>()

    private var bannerListener: OnBannerListener? = null

    private var pageMargin //左右预览的大小
            = 0

    init {
        pageMargin = pageMargin
    }

    fun addImages(images: List<String>?) {
        mImageUrlList.addAll(images!!)

        notifyDataSetChanged()
    }

    /**
     * Clears first so the list then holds exactly the new images; the notify call happens inside
     * addImages.
     */
    fun setImages(images: List<String>?) {
        mImageUrlList.clear()
        addImages(images)
    }

    private fun onImageClick(position: Int, view: View) {
        val imageUrl = mImageUrlList[position]
    }

    fun setOnBannerListener(bannerListener: OnBannerListener?) {
        this.bannerListener = bannerListener
    }

    interface OnBannerListener {

    }




    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }


    // 初始化
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToRoot false lets the size be set on the layout params before the
        // view is added to the container by hand, as PagerAdapter expects.
        val itemView = LayoutInflater.from(context).inflate(R.layout.agent_home_item_share, container, false)
        val img = itemView.findViewById<View>(R.id.iv_img)
        val imageView = img as CustomRoundAngleImageView
        val layoutParams = imageView.layoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageHeight
        imageView.layoutParams = layoutParams

        Glide.with(context)
            .load(mImageUrlList[position])
            // 空白占位图、错误占位图
            .placeholder(R.mipmap.agent_home_default_img)
            .error(R.mipmap.agent_home_default_img)
            .into(imageView)
        imageView.setOnClickListener { view -> onImageClick(position, view) }
        container.addView(itemView)
        return itemView
    }

    override fun getCount(): Int {
        return mImageUrlList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every existing page as removed after a data change,
        // so the pages are rebuilt with the current URLs.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated item view as the
        // key object.
        return view === `object`
    }


}
