/*
 * Stores a tab-and-pager layout's views on an abstract ViewDataBinding: an XTabLayout, a
 * ViewPager, layouts and one nested BottomBtnLayoutBinding, plus two fields that alias others.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TabHeaderBinding extends ViewDataBinding {
    public final app.binding.BottomBtnLayoutBinding toolbar;
    /**
     * layoutBottom is the same binding as toolbar, and bottomLayout the same LinearLayout as
     * container; both are copied in the constructor.
     */
    public final app.binding.BottomBtnLayoutBinding layoutBottom;
    public final LinearLayout container;
    public final LinearLayout bottomLayout;
    public final LinearLayout headerContainer;
    public final android.widget.RelativeLayout bodyLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.androidkun.xtablayout.XTabLayout tabLayout;

    /**
     * Six views and bindings come in; the two alias fields take no argument.
     */
    public TabHeaderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , app.binding.BottomBtnLayoutBinding toolbar
        , LinearLayout container
        , LinearLayout headerContainer
        , android.widget.RelativeLayout bodyLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , com.androidkun.xtablayout.XTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.layoutBottom = this.toolbar;
        this.container = container;
        this.bottomLayout = this.container;
        this.headerContainer = headerContainer;
        this.bodyLayout = bodyLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
