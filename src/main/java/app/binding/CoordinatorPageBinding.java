package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Four fields hold other binding objects rather than views; reach their views through those
 * objects.
 */
public abstract class CoordinatorPageBinding extends ViewDataBinding {

    public final AppBarLayout mAppBarLayout;
    
    public final CoordinatorLayout mCoordinatorLayout;
    
    public final ViewPagerBinding viewPagerLayout;
    
    public final RelativeTabLayoutBinding mTabLayout;
    
    public final TradeInfoBinding bannerLayout;
    
    public final ButtonBarBinding drawerButtons;
    
    public final NestedScrollView nestedScrollView;
    
    public final SmartRefreshLayout refreshLayout;

    /**
     * No two parameters share a declared type, so order mistakes show up as type errors instead of
     * silently wiring the wrong view.
     */
    public CoordinatorPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout mAppBarLayout
        , CoordinatorLayout mCoordinatorLayout
        , ViewPagerBinding viewPagerLayout
        , RelativeTabLayoutBinding mTabLayout
        , TradeInfoBinding bannerLayout
        , ButtonBarBinding drawerButtons
        , NestedScrollView nestedScrollView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAppBarLayout = mAppBarLayout;
        this.mCoordinatorLayout = mCoordinatorLayout;
        this.viewPagerLayout = viewPagerLayout;
        this.mTabLayout = mTabLayout;
        this.bannerLayout = bannerLayout;
        this.drawerButtons = drawerButtons;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
    }

}
