/*
 * Abstract view holder for a tabbed page with a tab container, a root RelativeLayout, a toolbar
 * include, a NoScrollNotHeightViewPager and an XTabLayout. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each argument in a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    public final LinearLayout tabContainer;

    public final RelativeLayout rootLayout;

    public final app.lib.toolbar.ToolbarBinding toolbarBinding;
    /**
     * toolbar and mToolbar are both copied from toolbarBinding, so three field names share one
     * ToolbarBinding.
     */
    public final app.lib.toolbar.ToolbarBinding toolbar;
    public final app.lib.toolbar.ToolbarBinding mToolbar;

    public final NoScrollNotHeightViewPager viewPager;

    public final XTabLayout tabLayout;

    public TabPagerBinding3(Object bindingComponent, View root, int localFieldCount
            , LinearLayout tabContainer
            , RelativeLayout rootLayout
            , app.lib.toolbar.ToolbarBinding toolbarBinding
            , NoScrollNotHeightViewPager viewPager
            , XTabLayout tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabContainer = tabContainer;
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = this.toolbarBinding;
        this.mToolbar = this.toolbarBinding;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
