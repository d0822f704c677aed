/*
 * Banner carousel that pairs a CustomViewPager with indicator dots in a RadioGroup, synced both
 * ways as page index equals button id, and auto-advances pages. Auto-advance runs on one
 * background thread held in rotationThread, which sends page indices every 3 seconds to a Handler
 * that calls setCurrentItem. setAdapter builds the dots, attaches the adapter and starts rotation.
 * Detaching from the window interrupts and clears the thread, and re-attaching restarts it only if
 * an adapter exists and no thread is running.
 */
package cn.albeza.agent_home.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import agent.home.adapter.BannerPagerAdapter
import cn.albeza.agent_home.R

class BannerDisplayView : RelativeLayout {
    private var adapter: BannerPagerAdapter? = null
    var disPager : CustomViewPager? = null
        private set
    private lateinit var vpRadioGroup : RadioGroup
    private lateinit var view: View
    private var countPager : Int =0
    private var listener : onGetViewHeightListener? = null
    /**
     * A null value means no rotation is running, and onAttachedToWindow relies on that to decide
     * whether to start one.
     */
    private var rotationThread: Thread? = null

    interface onGetViewHeightListener{
        fun getHeight(height:Int)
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
                if(countPager > 1){
                    vpRadioGroup?.getChildAt(position).let { (it as RadioButton).isChecked = true}
                }

            }
        })

        vpRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            disPager!!.setCurrentItem(checkedId)
        }
    }

    private fun InitView(context: Context){
        this.view = View.inflate(context, R.layout.agent_home_layout_home_banner_view, this) // 绑定Layout里面的ViewPager
        this.disPager = view.findViewById<View>(R.id.display_viewpager) as CustomViewPager
        this.vpRadioGroup = view.findViewById(R.id.vp_radiogroup)
        InitListener()

    }

    private fun SwitchViewPager(){

        // The no-argument Handler binds to the Looper of the calling thread, so pager changes run
        // on that thread, which is the UI thread when called from onAttachedToWindow.
        var handler: Handler = object : Handler(){
            override fun handleMessage(msg: Message) {
                var index = msg.obj as Int
                disPager!!.setCurrentItem(index)
            }
        }

       // Any previous worker is stopped first so that repeated setAdapter calls leave only one
       // thread posting indices.
       rotationThread?.interrupt()
       rotationThread = Thread{
           var index = 0
            while (!Thread.currentThread().isInterrupted){
                var msg = Message.obtain()
                // The post-increment sends the old value and then wraps. With countPager 3 this
                // sends 0, 1, 2, 0 and so on. With 0 or 1 pages it always sends 0.
                msg.obj = index++
                if(index >= countPager) index = 0
                handler.sendMessage(msg)
                try {
                    Thread.sleep(3000)
                }catch (ex : InterruptedException){
                    // Catching InterruptedException clears the interrupt flag. Setting it again
                    // lets the loop condition see it and end the thread, even when the interrupt
                    // arrived during sleep.
                    Thread.currentThread().interrupt()
                }
            }
        }.also { it.start() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts rotation after a detach cleared the thread. The null check stops it from
        // starting a second worker after setAdapter already started one.
        if (adapter != null && rotationThread == null) SwitchViewPager()
    }

    override fun onDetachedFromWindow() {
        rotationThread?.interrupt()
        // The field is cleared so that a later onAttachedToWindow starts a fresh thread.
        rotationThread = null
        super.onDetachedFromWindow()
    }


    fun getCurrentView(): View? {
        val pager = disPager ?: return null
        // This finds the child covering the pager's scrolled center; scrollX is added because
        // child edges are in scrolled coordinates.
        val center = pager.scrollX + pager.width / 2
        return pager.children.firstOrNull { it.left <= center && center < it.right }
    }
    fun setAdapter(adapter: BannerPagerAdapter) {
        this.adapter = adapter
        this.countPager = adapter.count
        this.vpRadioGroup?.removeAllViews()
        if(countPager>1){
            for (i in 0 until countPager) {
                val button = RadioButton(context)
                button.setButtonDrawable(R.drawable.agent_home_radio_banner_selector)
                button.id = i
                button.setPadding(5, 0, 5, 0)
                vpRadioGroup?.addView(button)
            }
            if (countPager > 0) vpRadioGroup?.getChildAt(0).let { (it as RadioButton).isChecked = true }

        }

        this.disPager!!.adapter = this.adapter
        // Rotation starts here even if the view is not yet attached, and attaching later will not
        // start a second thread.
        SwitchViewPager()
    }

    fun setOnGetViewHeightListener(listener: onGetViewHeightListener?) {
        this.listener = listener
    }
}
