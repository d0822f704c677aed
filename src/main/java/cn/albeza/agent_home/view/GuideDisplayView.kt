/*
 * Onboarding guide view that pairs a CustomViewPager with ImageView dots in a RadioGroup, plus a
 * pass area and a next button. Selecting a page redraws the dots through setSelectPoint. The last
 * page shows the button and hides the time container, and other pages do the reverse. The pass
 * area and the button both report to guideViewListener with an empty tag. setAdapter creates one
 * dot per page with dot 0 drawn as selected; a single-page guide shows the button at once and
 * hides the dots and the time container.
 */
package cn.albeza.agent_home.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import agent.home.adapter.BannerPagerAdapter3
import cn.albeza.agent_home.R
import com.hjq.shape.view.ShapeButton

class GuideDisplayView : RelativeLayout {
    private var adapter: BannerPagerAdapter3? = null
    private var btnPass : ShapeButton? = null
    var disPager : CustomViewPager? = null
    private var vpRadioGroup : RadioGroup? = null
    private var llContainerTime : LinearLayout? = null
    private lateinit var view: View
    private var countPager : Int =0
    private var layoutPass : LinearLayout? = null
    var guideViewListener : GuideViewListener? = null

    interface GuideViewListener{
        fun onCallback(tag: String)
    }

    constructor(context: Context) : super(context){
        InitView(context)
    }

    private fun InitListener(){
        this.disPager!!.addOnPageChangeListener( object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // For example, with 3 pages position 2 is the last, so the button replaces the
                // time container.
                if(countPager == position+1){
                    llContainerTime?.visibility = View.GONE
                    btnPass?.visibility = View.VISIBLE
                }else{
                    llContainerTime?.visibility = View.VISIBLE
                    btnPass?.visibility = View.GONE
                }
                setSelectPoint(position)

            }
        })

        // layoutPass and llContainerTime are found by the same id, so they are the same view and
        // tapping the time container also fires the callback.
        layoutPass.let {
            it?.setOnClickListener{
                guideViewListener?.onCallback("")
            }
        }

        btnPass.let {
            it?.setOnClickListener{
                guideViewListener?.onCallback("")
            }
        }
    }

    private fun InitView(context: Context){
        this.view = View.inflate(context, R.layout.agent_home_layout_launch_guide_view, this) // 绑定Layout里面的ViewPager
        this.disPager = view.findViewById(R.id.display_viewpager)
        this.llContainerTime =  view.findViewById(R.id.ll_container_time)
        this.vpRadioGroup = view.findViewById(R.id.vp_radiogroup)
        this.layoutPass = view.findViewById(R.id.ll_container_time)
        this.btnPass = view.findViewById(R.id.shape_btn_next)
        // This must run after the lookups above, or the let blocks would see null fields and
        // attach no click handlers.
        InitListener()
    }


    fun getCurrentView(): View? {
        val pager = disPager ?: return null
        val center = pager.scrollX + pager.width / 2
        for (i in 0 until pager.childCount) {
            val child = pager[i]
            // Children marked as decor in ViewPager.LayoutParams do not scroll with pages and are
            // skipped. A child with other layout params counts as a page.
            if ((child.layoutParams as? ViewPager.LayoutParams)?.isDecor != true && child.left <= center && center < child.right) return child
        }
        return null
    }
    fun setAdapter(adapter: BannerPagerAdapter3) {
        this.adapter = adapter
        this.countPager = adapter.count

        for (i in 0 until countPager) {
            val button = ImageView(context)
            // The group holds ImageViews rather than RadioButtons, so selection is shown only by
            // swapping drawables.
            if(i == 0){
                button.setImageResource(R.drawable.agent_home_guide_radio_check_shape)
            }else{
                button.setImageResource(R.drawable.agent_home_guide_radio_uncheck_shape)
            }
            button.id = i
            button.setPadding(10, 0, 10, 0)
            vpRadioGroup!!.addView(button)
        }

        this.disPager!!.adapter = this.adapter
        // The initial page does not trigger onPageSelected, so the single-page state is set up
        // here directly.
        if(countPager == 1){
            btnPass?.visibility = View.VISIBLE
            vpRadioGroup?.visibility = View.GONE
            layoutPass?.visibility = View.GONE
        }
    }

    /**
     * The group must hold at least countPager ImageView children, as setAdapter creates; a missing
     * child fails the cast. An index outside 0 until countPager draws every dot unchecked.
     */
    fun setSelectPoint(index: Int){

        for (i in 0 until countPager) {
            val button = vpRadioGroup?.getChildAt(i) as ImageView
            if(i == index){
                button.setImageResource(R.drawable.agent_home_guide_radio_check_shape)
            }else{
                button.setImageResource(R.drawable.agent_home_guide_radio_uncheck_shape)
            }
        }
    }
}
