/*
 * Holds four views of a refreshable list layout as public final fields of an abstract
 * ViewDataBinding: a FloatingActionButton, a CommonLinerRecyclerView, a SmartRefreshLayout and a
 * TextView.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView emptyText;

    /**
     * Each argument lands unchecked in the field of the same name; a null view stays null until
     * its first use fails.
     */
    public RefreshListBinding4(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
