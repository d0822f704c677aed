/*
 * Keeps the views and two included bindings of a list screen as final fields, with three pairs of
 * aliases: lvRecord for listView, bottomLayout for footerLayout and toolbar for toolbarBinding.
 * Each alias is assigned from its field right after that field is set, so both names hold the same
 * object. It has no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract base with a FAB, refresh list, footer layout and two included bindings,
 * ShapeButtonFormBinding and ToolbarBinding.
 */
public abstract class FabRefreshBinding3 extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final ShapeButtonFormBinding bottomButtons;
    public final RecyclerView listView;
    public final RecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout bottomLayout;
    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding toolbar;

    public FabRefreshBinding3(Object bindingContext, View root, int id,
                              FloatingActionButton addButton, ShapeButtonFormBinding bottomButtons, RecyclerView listView,
                              SmartRefreshLayout refreshLayout, RelativeLayout footerLayout, ToolbarBinding toolbarBinding) {
        // id is ViewDataBinding's count of tracked observable fields, chosen by the subclass.
        super(bindingContext, root, id);

        this.addButton = addButton;
        this.bottomButtons = bottomButtons;
        this.listView = listView;
        // Each alias must follow the assignment it reads from, because reading a blank final field
        // before it is set does not compile.
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
        // The footer RelativeLayout is reachable as footerLayout or bottomLayout, while
        // bottomButtons is a binding, not a view.
        this.bottomLayout = this.footerLayout;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = this.toolbarBinding;

    }
}
