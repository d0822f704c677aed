/*
 * Holds a tab layout: an XTabLayout with a NoScrollNotHeightViewPager, a RelativeLayout toolbar,
 * three text views, two LinearLayouts and an included TemplateBarBinding, all passed in by a
 * subclass and fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding5 extends ViewDataBinding {
    public final TemplateBarBinding bottomActionLayout;
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout tabToolbar;
    public final TextView txtOne;
    public final TextView txtThree;
    public final TextView txtTwo;
    public final cn.albeza.agent_home.view.NoScrollNotHeightViewPager vpView;
    public final com.androidkun.xtablayout.XTabLayout xtabLayout;
    /**
     * Parameters arrive in alphabetical order by name, so txtThree comes before txtTwo. A caller
     * must follow this order because the three share one type.
     */
    public TabPagerBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , TemplateBarBinding bottomActionLayout
        , android.widget.LinearLayout layoutRoot
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout tabToolbar
        , TextView txtOne
        , TextView txtThree
        , TextView txtTwo
        , cn.albeza.agent_home.view.NoScrollNotHeightViewPager vpView
        , com.androidkun.xtablayout.XTabLayout xtabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomActionLayout = bottomActionLayout;
        // layoutRoot and rootLayout come from two separate parameters, not an alias pair, and may
        // hold different views.
        this.layoutRoot = layoutRoot;
        this.rootLayout = rootLayout;
        this.tabToolbar = tabToolbar;
        this.txtOne = txtOne;
        this.txtThree = txtThree;
        this.txtTwo = txtTwo;
        this.vpView = vpView;
        this.xtabLayout = xtabLayout;
    }


}
