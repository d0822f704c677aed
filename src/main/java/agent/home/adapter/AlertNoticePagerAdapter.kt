/*
 * A ViewPager adapter that shows notice pop-up pages from an internal list, which is filled
 * through replaceNotices or appendNotices. Each page is inflated fresh in instantiateItem and
 * takes one of two layouts depending on contentType: a picture card for "LINK", or a cover image,
 * a title and an HTML body for "TEXT". Taps on any of the page's clickable parts go to an optional
 * OnBannerListener, which receives the notice and its position. Because getItemPosition always
 * returns POSITION_NONE, every data change rebuilds all pages.
 */
package agent.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.albeza.agent_home.R
import cn.albeza.agent_home.bean.AlertNoticeListInfo
import cn.albeza.lib_core.view.CustomRoundAngleImageView
import cn.albeza.lib_core.view.X5OriginalWebView
import com.hjq.shape.layout.ShapeLinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide

class AlertNoticePagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * The single source of pages. getCount reads its size and instantiateItem reads its entries by
     * position.
     */
    private val noticeList: MutableList<AlertNoticeListInfo.Data> = ArrayList()
    private var bannerListener: OnBannerListener? = null

    fun setOnBannerListener(onBannerListener: OnBannerListener?) {
        bannerListener = onBannerListener
    }

    override fun getCount(): Int {
        return noticeList.size
    }

    /**
     * POSITION_NONE makes ViewPager destroy and re-instantiate every page after
     * notifyDataSetChanged, so replaced notices never show a stale page.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * instantiateItem returns the inflated root view as the page key, so identity comparison is
     * enough here.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(context).inflate(R.layout.agent_home_layout_home_alertnotice_item_view, parent, false)
        val shapeLayoutLink = inflate.findViewById<ShapeLinearLayout>(R.id.shapeLayoutLink)
        val ivew_img = inflate.findViewById<CustomRoundAngleImageView>(R.id.ivew_img)
        val shapeLayoutText = inflate.findViewById<ShapeLinearLayout>(R.id.shapeLayoutText)
        val ivew_img_text = inflate.findViewById<CustomRoundAngleImageView>(R.id.ivew_img_text)
        val txt_title = inflate.findViewById<TextView>(R.id.txt_title)
        val txt_content = inflate.findViewById<X5OriginalWebView>(R.id.txt_content)
        val data = noticeList[position]
        // Any contentType other than "LINK" or "TEXT" falls to the last branch, which shows the
        // empty link layout with no image loaded.
        if ("LINK" == data.contentType) {
            shapeLayoutLink?.visibility = View.VISIBLE
            shapeLayoutText?.visibility = View.GONE
            // 图片宽度为屏幕宽减去边距，高度按固定宽高比计算
            val screenWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70f)
            // The height is the width divided by 0.72966510, which is about 1.37 times the width.
            // Example: a 1080px screen at density 3 loses 210px, giving a width of 870 and a
            // height of (870 / 0.72966510).toInt() = 1192.
            val layoutParams = LinearLayout.LayoutParams(screenWidth, (screenWidth / 0.72966510f).toInt())
            ivew_img.layoutParams = layoutParams
            Glide.with(context).asBitmap().load(data.noticeCover).into(ivew_img)
        } else if ("TEXT" == data.contentType) {
            shapeLayoutLink?.visibility = View.GONE
            shapeLayoutText?.visibility = View.VISIBLE
            // Until noticeCover loads, or if it fails, the bundled text background is shown.
            Glide.with(context).asBitmap().load(data.noticeCover).placeholder(R.mipmap.agent_home_dialog_txt_bg).into(ivew_img_text)
            txt_title?.text = data.noticeTitle
            txt_content?.settings?.setSupportZoom(false)
            // data.content is placed as-is inside a body with zero margins. The viewport fixes the
            // scale at 1 and blocks user scaling, which goes with the disabled zoom above. A null
            // base URL means no relative links resolve.
            txt_content?.loadDataWithBaseURL(null,"<html>\n" +
                    "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=0'>\n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body style=\"margin-left: 0px;margin-right: 0px;margin-top: 0px;margin-bottom: 0px;\">"+ data.content +"</body></html>",
                    "text/html",
                    "utf-8", null)
        } else {
            shapeLayoutLink?.visibility = View.VISIBLE
            shapeLayoutText?.visibility = View.GONE
        }
        // All three click targets report the same notice and position. When no listener is set,
        // the safe call makes a tap do nothing.
        shapeLayoutLink.setOnClickListener { bannerListener?.onBannerClick(data, position) }
        shapeLayoutText.setOnClickListener { bannerListener?.onBannerClick(data, position) }
        txt_content?.setOnClickListener { bannerListener?.onBannerClick(data, position) }

        // instantiateItem has to attach the page to the container itself. destroyItem removes it
        // again.
        parent.addView(inflate)
        return inflate
    }

    override fun destroyItem(parent: ViewGroup, position: Int, `object`: Any) {
        parent.removeView(`object` as View?)
    }

    fun appendNotices(dataList: List<AlertNoticeListInfo.Data>?) {
        // dataList must not be null, because `!!` throws a NullPointerException before anything is
        // added. Notifying afterwards rebuilds all pages through POSITION_NONE.
        noticeList.addAll(dataList!!)
        notifyDataSetChanged()
    }

    fun replaceNotices(dataList: List<AlertNoticeListInfo.Data>?) {
        // Clears the list first, so the pager shows only the new notices. A null dataList leaves
        // the list empty and then throws in appendNotices.
        noticeList.clear()
        appendNotices(dataList)
    }

    interface OnBannerListener {
        fun onBannerClick(data: AlertNoticeListInfo.Data, position: Int)
    }
}
