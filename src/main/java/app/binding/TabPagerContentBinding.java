/*
 * Abstract ViewDataBinding with the same four fields and types as TabPagerBaseBinding: a
 * RelativeLayout, a nested ToolbarBinding, a ViewPager and an XTabLayout, each set once from the
 * constructor.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerContentBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout headLayout;
    public final app.lib.toolbar.ToolbarBinding toolbar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final com.androidkun.xtablayout.XTabLayout tabLayout;

    /**
     * Assigns the four arguments as passed, with no null checks.
     */
    public TabPagerContentBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout headLayout
        , app.lib.toolbar.ToolbarBinding toolbar
        , androidx.viewpager.widget.ViewPager viewPager
        , com.androidkun.xtablayout.XTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headLayout = headLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
