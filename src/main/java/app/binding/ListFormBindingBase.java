/*
 * Holds a CommonLinerRecyclerView and an included ToolbarBinding for a subclass to supply. Both
 * are stored as passed, and root handling and rebinding are left to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * A list under the toolbar.
 */
public abstract class ListFormBindingBase extends ViewDataBinding {
    public final CommonLinerRecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    public ListFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView recyclerView
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
