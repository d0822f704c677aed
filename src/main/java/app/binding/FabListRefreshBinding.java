/*
 * Abstract base that holds a FloatingActionButton, a CommonLinerRecyclerView, a
 * SmartRefreshLayout, a RecyclerView and an included ToolbarBinding. lvRecord and toolbar are
 * second names for listView and toolbarBinding, so each pair always points at one object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabListRefreshBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final CommonLinerRecyclerView listView;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding toolbar;

    public FabListRefreshBinding(Object bindingContext, View root, int id,
                                 FloatingActionButton addButton, CommonLinerRecyclerView listView,
                                 SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        // id is passed through as the count of observable fields that ViewDataBinding tracks.
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        // The toolbar binding is only stored here, and this class neither registers it as a
        // contained binding nor forwards calls to it.
        this.toolbar = this.toolbarBinding;
    }
}
