/*
 * Abstract data binding base for a tabbed pager screen, holding a root layout, a toolbar binding,
 * a ViewPager and an XTabLayout, each stored as given after ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ToolbarBinding toolbarInclude;
    public final ViewPager viewPager;
    public final XTabLayout tabLayout;

    public TabPagerBinding2(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , ToolbarBinding toolbarInclude
        , ViewPager viewPager
        , XTabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // Only stored; this class neither links the tab layout to the pager nor registers the
        // toolbar as a contained binding.
        this.toolbarInclude = toolbarInclude;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
