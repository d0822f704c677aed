/*
 * Holds the views of a tabbed screen: a root LinearLayout, a RelativeLayout container, an included
 * toolbar binding, a ViewPager and an XTabLayout. The constructor stores each one once, from views
 * a subclass has already cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.lib.toolbar.ToolbarBinding;

import com.androidkun.xtablayout.XTabLayout;

public abstract class LinearTabPagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final XTabLayout tabLayout;

    public LinearTabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, RelativeLayout containerLayout, ToolbarBinding toolbar
        , ViewPager viewPager, XTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        // toolbar is a binding object, not a View. Elsewhere in these files such includes are
        // registered with setContainedBinding so they rebind with the parent.
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
