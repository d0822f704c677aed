package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lib.toolbar.ToolbarBinding;

/**
 * Abstract holder for a list screen that includes a toolbar binding and an empty-state text.
 */
public abstract class EmptyListBinding extends ViewDataBinding {

    public final FloatingActionButton floatingButton;

    public final CommonLinerRecyclerView listView;
    public final CommonLinerRecyclerView lvRecord;

    public final SmartRefreshLayout refreshLayout;

    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding mToolbar;

    public final TextView emptyText;

    /**
     * Arguments are stored as given, with no null check. localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    public EmptyListBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton floatingButton
            , CommonLinerRecyclerView listView
            , SmartRefreshLayout refreshLayout
            , ToolbarBinding toolbarBinding
            , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.floatingButton = floatingButton;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.mToolbar = this.toolbarBinding;
        this.emptyText = emptyText;
    }
}
