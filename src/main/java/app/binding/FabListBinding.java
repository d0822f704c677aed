package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * queryField and toolbar hold other binding objects, not views.
 */
public abstract class FabListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    
    public final EditTextBinding queryField;
    
    public final CommonLinerRecyclerView recyclerView;
    
    public final SmartRefreshLayout refreshLayout;
    
    public final ToolbarBinding toolbar;

    /**
     * All five parameter types differ, so a misordered call fails to compile instead of wiring the
     * wrong view.
     */
    public FabListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab
        , EditTextBinding queryField
        , CommonLinerRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.queryField = queryField;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

}
