package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Refresh layout wrapping a recycler view. Both references are final and set once.
 */
public abstract class RefreshRecyclerBinding3 extends ViewDataBinding {
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
    public final androidx.recyclerview.widget.RecyclerView swipeTarget;
    public RefreshRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , androidx.recyclerview.widget.RecyclerView swipeTarget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartLayout = smartLayout;
        this.swipeTarget = swipeTarget;
    }


}
