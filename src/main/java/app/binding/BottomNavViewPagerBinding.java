/*
 * Holds the bottom navigation bar and view pager for a subclass that resolves the two views and
 * passes them in; both fields are fixed once the constructor stores them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomNavViewPagerBinding extends ViewDataBinding {
    public final com.ashokvarma.bottomnavigation.BottomNavigationBar bottomNavigationBar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public BottomNavViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ashokvarma.bottomnavigation.BottomNavigationBar bottomNavigationBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationBar = bottomNavigationBar;
        this.viewPager = viewPager;
    }


}
