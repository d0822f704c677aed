/*
 * Stores a FloatingActionButton, a SmartRefreshLayout, a CommonLinerRecyclerView and two nested
 * bindings, a HeaderRowBinding and a ToolbarBinding, as public final fields of an abstract
 * ViewDataBinding.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshFooterBinding extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final app.binding.HeaderRowBinding header;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    /**
     * lvRecord is recyclerView itself, so an adapter set through either name serves both.
     */
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final app.lib.toolbar.ToolbarBinding toolbar;

    /**
     * Five views and bindings are passed; lvRecord gets no argument and is copied from
     * recyclerView.
     */
    public RefreshFooterBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , app.binding.HeaderRowBinding header
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , app.lib.toolbar.ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.header = header;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
