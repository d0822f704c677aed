/*
 * Holds typed references to a list screen's FloatingActionButton, SmartRefreshLayout,
 * RecyclerView, TextView and the binding of an included toolbar layout. rvTradeList and toolbar
 * are second names for the recycler view and the toolbar binding, so the seven fields hold five
 * objects.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRefreshBinding2 extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;
    /**
     * Set from recyclerView in the constructor, so it refers to the same RecyclerView.
     */
    public final RecyclerView rvTradeList;
    public final ToolbarBinding includedBar;
    /**
     * Set from includedBar, so it is the same ToolbarBinding instance, not a View.
     */
    public final ToolbarBinding toolbar;
    public final TextView text;

    /**
     * Five views or bindings come in; the two aliases are copied from fields assigned just before
     * them, so each alias must stay after its source line.
     */
    public FabRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, SmartRefreshLayout refreshLayout,
        RecyclerView recyclerView, ToolbarBinding includedBar, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rvTradeList = this.recyclerView;
        this.includedBar = includedBar;
        this.toolbar = this.includedBar;
        this.text = text;
    }

}
