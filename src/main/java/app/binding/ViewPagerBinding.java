package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollViewPager;

/**
 * Holds the single pager reference. Subclasses supply the instance.
 */
public abstract class ViewPagerBinding extends ViewDataBinding {
    public final NoScrollViewPager viewPager;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

}
