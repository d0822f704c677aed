package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract base with a FAB, a CommonLinerRecyclerView in a refresh layout, and two included
 * bindings, SearchLayoutBinding and ToolbarBinding.
 */
public abstract class FabRefreshListBinding2 extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final SearchLayoutBinding headerBinding;
    public final CommonLinerRecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final ToolbarBinding toolbarBinding;

    /**
     * This constructor only stores references. The included bindings are not registered as
     * contained bindings here.
     */
    public FabRefreshListBinding2(Object bindingContext, View root, int id,
                                  FloatingActionButton addButton, SearchLayoutBinding headerBinding, CommonLinerRecyclerView listView,
                                  SmartRefreshLayout refreshLayout, ToolbarBinding toolbarBinding) {
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.headerBinding = headerBinding;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
