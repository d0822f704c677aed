/*
 * Holds the views of a list screen with a FloatingActionButton, a RecyclerView inside a
 * SmartRefreshLayout, a RelativeLayout, an included ToolbarBinding and an empty-state
 * ShapeButtonFormBinding. Two fields are second names for views already passed in: lvRecord is the
 * same RecyclerView as recyclerView, and multiHint is the same RelativeLayout as relativeLayout.
 * Six arguments therefore fill eight fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRecyclerBinding2 extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final ShapeButtonFormBinding emptyState;
    public final RecyclerView recyclerView;
    public final RecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout multiHint;
    public final ToolbarBinding toolbar;

    public FabRecyclerBinding2(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , ShapeButtonFormBinding emptyState
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout relativeLayout
            , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        // A read of a final field that is not yet assigned does not compile, so this alias must
        // follow the recyclerView assignment; the same holds for multiHint below.
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        this.multiHint = this.relativeLayout;
        this.toolbar = toolbar;
    }

}
