/*
 * Holds typed references for a list screen with a floating action button, an included search-field
 * binding, a recycler view, a pull-to-refresh container and an included toolbar binding. Apart
 * from refreshLayout, each reference is also stored under one or two alias fields that point at
 * the same object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final FloatingActionButton addButton;
    
    public final EditTextBinding queryField;
    public final EditTextBinding layoutSearch;
    public final EditTextBinding emptyState;
    
    public final CommonLinerRecyclerView recyclerView;
    public final CommonLinerRecyclerView lvRecord;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final ToolbarBinding toolbar;
    public final ToolbarBinding titleBar;

    public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , EditTextBinding queryField
        , CommonLinerRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        // Alias assignments must follow their primary field, which they read.
        this.addButton = this.fab;
        this.queryField = queryField;
        this.layoutSearch = this.queryField;
        // emptyState is not a separate view; it is the same included binding as queryField and
        // layoutSearch.
        this.emptyState = this.queryField;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleBar = this.toolbar;
    }

}
