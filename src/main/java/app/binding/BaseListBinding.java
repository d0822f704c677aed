/*
 * Abstract view holder for a refreshable list screen with a floating button, a list, a
 * SmartRefreshLayout and three included bindings: header row, search field and toolbar. The
 * constructor stores its six arguments, then copies four of them into second fields, so each pair,
 * such as recyclerList and lvRecord, names one object. DropDownListBinding is a subclass that
 * fills these from the slots found by mapBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lib.toolbar.ToolbarBinding;

public abstract class BaseListBinding extends ViewDataBinding {

    public final FloatingActionButton floatingButton;

    public final HeaderRowBinding toolbarInclude;
    public final HeaderRowBinding headDropDown;

    public final EditTextBinding searchInclude;
    public final EditTextBinding layoutSearchDaltaTor;

    public final CommonLinerRecyclerView recyclerList;
    public final CommonLinerRecyclerView lvRecord;

    public final SmartRefreshLayout refreshLayout;

    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding toolbar;

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton floatingButton
            , HeaderRowBinding toolbarInclude
            , EditTextBinding searchInclude
            , CommonLinerRecyclerView recyclerList
            , SmartRefreshLayout refreshLayout
            , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.floatingButton = floatingButton;
        this.toolbarInclude = toolbarInclude;
        // Each alias reads the field assigned on the line before it, so it has to stay after that
        // assignment; headDropDown and toolbarInclude are the same HeaderRowBinding.
        this.headDropDown = this.toolbarInclude;
        this.searchInclude = searchInclude;
        this.layoutSearchDaltaTor = this.searchInclude;
        this.recyclerList = recyclerList;
        this.lvRecord = this.recyclerList;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = this.toolbarBinding;
    }
}
