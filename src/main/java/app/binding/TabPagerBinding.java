/*
 * Holds typed references for a tabbed page: a relative layout, an included toolbar binding, a view
 * pager and a tab layout. Each is stored under a primary name and one alias pointing at the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final RelativeLayout tabSelector;
    public final RelativeLayout topBar;
    
    public final ToolbarBinding tabHeader;
    public final ToolbarBinding titleBar;
    
    public final ViewPager contentPager;
    public final ViewPager viewPager;
    
    public final XTabLayout tabTitles;
    public final XTabLayout tabLayout;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout tabSelector
        , ToolbarBinding tabHeader
        , ViewPager contentPager
        , XTabLayout tabTitles
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSelector = tabSelector;
        this.topBar = this.tabSelector;
        this.tabHeader = tabHeader;
        this.titleBar = this.tabHeader;
        this.contentPager = contentPager;
        this.viewPager = this.contentPager;
        this.tabTitles = tabTitles;
        // tabLayout is the XTabLayout itself, so code using tabLayout and viewPager drives the
        // same tab strip and pager as tabTitles and contentPager.
        this.tabLayout = this.tabTitles;
    }

}
