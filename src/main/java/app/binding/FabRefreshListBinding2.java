/*
 * Keeps the views of a list screen as final fields. The EditTextBinding include is exposed under
 * two names, headerBinding and layoutSearch, and the list under two names, listView and lvRecord.
 * Each second name is assigned from the first, so the pairs never diverge.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base with a FAB, a CommonLinerRecyclerView in a refresh layout, and two included
 * bindings, EditTextBinding and ToolbarBinding.
 */
public abstract class FabRefreshListBinding2 extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final EditTextBinding headerBinding;
    public final EditTextBinding layoutSearch;
    public final CommonLinerRecyclerView listView;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final ToolbarBinding toolbarBinding;

    public FabRefreshListBinding2(Object bindingContext, View root, int id,
                                  FloatingActionButton addButton, EditTextBinding headerBinding, CommonLinerRecyclerView listView,
                                  SmartRefreshLayout refreshLayout, ToolbarBinding toolbarBinding) {
        // id is the count of observable fields that ViewDataBinding tracks.
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.headerBinding = headerBinding;
        // Must follow the headerBinding assignment, because reading the blank final field before
        // it is set does not compile.
        this.layoutSearch = this.headerBinding;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        // The toolbar binding is only stored here, with no alias and no registration as a
        // contained binding.
        this.toolbarBinding = toolbarBinding;
    }
}
