/*
 * Abstract holder for a tabbed page with a RelativeLayout container, a ToolbarBinding, a
 * NoScrollNotHeightViewPager and an XTabLayout. The constructor stores each in a public final
 * field and adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

import com.androidkun.xtablayout.XTabLayout;

import app.lib.toolbar.ToolbarBinding;

public abstract class ViewPagerTabBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final NoScrollNotHeightViewPager pager;

    public final XTabLayout tabLayout;

    public final ToolbarBinding toolbar;

    public ViewPagerTabBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, ToolbarBinding toolbar, NoScrollNotHeightViewPager pager, XTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
