/*
 * Holds the views of a paged tab screen: a RelativeLayout container, an included toolbar binding,
 * a ViewPager and an XTabLayout. The constructor stores each one once, from views a subclass has
 * already cast.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import com.androidkun.xtablayout.XTabLayout;

public abstract class PagerTabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final XTabLayout tabLayout;

    public PagerTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout, ToolbarBinding toolbar, ViewPager viewPager
        , XTabLayout tabLayout
    ) {
        // Unlike LinearTabPagerBinding, no root LinearLayout field is kept; the root is reached
        // through the base binding's getRoot.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
