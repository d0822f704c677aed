/*
 * Abstract holder for a tabbed page made of a RelativeLayout container, a ToolbarBinding, a
 * ViewPager and an XTabLayout. The constructor stores each in a public final field for direct
 * access and adds no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import app.lib.toolbar.ToolbarBinding;

public abstract class PagerTabBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final ViewPager pager;

    public final XTabLayout tabLayout;

    public final ToolbarBinding toolbar;

    public PagerTabBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, ToolbarBinding toolbar, ViewPager pager, XTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
