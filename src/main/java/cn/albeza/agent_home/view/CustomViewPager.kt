/*
 * ViewPager subclass that holds an optional IGetViewHeightListener; onMeasure only delegates, so
 * measuring is unchanged. Both constructors force-unwrap context, so a null context throws.
 */
package cn.albeza.agent_home.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CustomViewPager: ViewPager {
    var listener: IGetViewHeightListener? = null
    constructor(context: Context?) : super(context!!){}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs){}

    interface  IGetViewHeightListener{
        fun getViewHeight(height: Int)
    }

    fun setIGetViewHeight(viewHeightListener: IGetViewHeightListener?) {
        this.listener = viewHeightListener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
