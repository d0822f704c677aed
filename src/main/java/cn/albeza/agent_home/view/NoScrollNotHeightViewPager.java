/*
 * A ViewPager whose swiping can be switched off: when noScroll is true, both touch handlers return
 * false, so the pager neither intercepts nor consumes touches and its children still receive them.
 * Only touch paging is blocked; onMeasure just defers to ViewPager. The only constructor takes an
 * AttributeSet.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动且不自动测量高度的Viewpager
 *
 */
public class NoScrollNotHeightViewPager extends ViewPager {

    // 是否禁止左右滚动
    public boolean noScroll = false;

    public NoScrollNotHeightViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    /**
     *
     * @return Returns whether scrolling is disabled.
     */
    public boolean isNoScroll() {
        return noScroll;
    }

    /**
     *
     * @param noScroll
     *            sets whether scrolling is disabled.
     */
    public void setNoScroll(boolean noScroll) {
        // Takes effect on the next touch event; no state is reset.
        this.noScroll = noScroll;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager does not consume the gesture, so swiping does not change
        // the page.
        if (noScroll) // 禁止左右滚动
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the events to the child views, which keep their own clicks and
        // scrolling.
        if (noScroll) // 禁止左右滚动
            return false;
        return super.onInterceptTouchEvent(ev);
    }
}
