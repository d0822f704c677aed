/*
 * Holds typed references to a refreshable list screen: a FloatingActionButton, a RecyclerView, a
 * SmartRefreshLayout, a RelativeLayout container and the binding of an included
 * ShapeButtonFormBinding layout. lvRecord is a second name for the recycler view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    /**
     * The binding object of an included layout, not a View.
     */
    public final ShapeButtonFormBinding includedBar;
    public final RecyclerView recyclerView;
    /**
     * Set from recyclerView, so both fields hold the same RecyclerView.
     */
    public final RecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout container;

    /**
     * Five arguments fill six fields; lvRecord copies recyclerView and so must be assigned after
     * it.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, ShapeButtonFormBinding includedBar, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

}
