/*
 * Base binding that holds one pager view of a custom type; subclasses pass it in and it is kept in
 * a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final NoScrollNotHeightViewPager viewPager;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollNotHeightViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

}
