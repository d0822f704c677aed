/*
 * Holds a SmartRefreshLayout and a RecyclerView. Each of the two views is also stored under an
 * alias that names the same object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshRecyclerBinding3 extends ViewDataBinding {
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView swipeTarget;
    public final androidx.recyclerview.widget.RecyclerView rvCollectFeesRecord;
    /**
     * Only two views are taken, although there are four fields.
     */
    public RefreshRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout
        , androidx.recyclerview.widget.RecyclerView swipeTarget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.refreshLayout = this.smartLayout;
        this.swipeTarget = swipeTarget;
        // rvCollectFeesRecord is swipeTarget, and refreshLayout, set above, is smartLayout.
        this.rvCollectFeesRecord = this.swipeTarget;
    }


}
