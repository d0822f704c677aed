/*
 * Holds typed references to the views of a page built around an app bar inside a coordinator
 * layout. It also holds included sub-bindings for a pager, a tab row, a banner area and a button
 * bar, plus a nested scroll view and a pull-to-refresh container. The constructor receives each
 * view once and then points one or two extra final fields at the same object. A change made
 * through one name therefore shows through all of its aliases.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CoordinatorPageBinding extends ViewDataBinding {

    public final AppBarLayout mAppBarLayout;
    public final AppBarLayout appBar;
    
    public final CoordinatorLayout mCoordinatorLayout;
    
    public final ViewPagerBinding viewPagerLayout;
    public final ViewPagerBinding pagerContent;
    public final ViewPagerBinding searchHeader;
    
    public final RelativeTabLayoutBinding mTabLayout;
    public final RelativeTabLayoutBinding tabBar;
    public final RelativeTabLayoutBinding tabHeader;
    
    public final TradeInfoBinding bannerLayout;
    public final TradeInfoBinding head;
    public final TradeInfoBinding banner;
    
    public final BottomBtnLayoutBinding drawerButtons;
    public final BottomBtnLayoutBinding bottomBar;
    public final BottomBtnLayoutBinding toolbarLayout;
    
    public final NestedScrollView nestedScrollView;
    public final NestedScrollView scrollView;
    
    public final SmartRefreshLayout refreshLayout;

    public CoordinatorPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout mAppBarLayout
        , CoordinatorLayout mCoordinatorLayout
        , ViewPagerBinding viewPagerLayout
        , RelativeTabLayoutBinding mTabLayout
        , TradeInfoBinding bannerLayout
        , BottomBtnLayoutBinding drawerButtons
        , NestedScrollView nestedScrollView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAppBarLayout = mAppBarLayout;
        // Each alias reads the field assigned on the line before it, so it has to stay after that
        // line; Java will not read a final field before it is definitely assigned.
        this.appBar = this.mAppBarLayout;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.viewPagerLayout = viewPagerLayout;
        // pagerContent and searchHeader are the same ViewPagerBinding as viewPagerLayout, not
        // separate inclusions.
        this.pagerContent = this.viewPagerLayout;
        this.searchHeader = this.viewPagerLayout;
        this.mTabLayout = mTabLayout;
        this.tabBar = this.mTabLayout;
        this.tabHeader = this.mTabLayout;
        this.bannerLayout = bannerLayout;
        this.head = this.bannerLayout;
        this.banner = this.bannerLayout;
        this.drawerButtons = drawerButtons;
        this.bottomBar = this.drawerButtons;
        this.toolbarLayout = this.drawerButtons;
        this.nestedScrollView = nestedScrollView;
        this.scrollView = this.nestedScrollView;
        this.refreshLayout = refreshLayout;
    }

}
