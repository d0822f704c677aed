/*
 * Holds the views of a list screen with a FloatingActionButton, a CommonLinerRecyclerView inside a
 * SmartRefreshLayout, a RelativeLayout, a TextView and emptyState. rootLayout is not a constructor
 * parameter: it points to the same RelativeLayout as relativeLayout, which gives one view two
 * names, so six arguments fill seven fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabListBinding2 extends ViewDataBinding {

    public final FloatingActionButton fab;
    /**
     * emptyState is a ShapeButtonFormBinding, not a view.
     */
    public final ShapeButtonFormBinding emptyState;
    public final CommonLinerRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout;
    /**
     * Same object as relativeLayout, so a change made through either name shows on the one view.
     */
    public final RelativeLayout rootLayout;
    public final TextView textView;

    public FabListBinding2(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , ShapeButtonFormBinding emptyState
            , CommonLinerRecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , RelativeLayout relativeLayout
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.relativeLayout = relativeLayout;
        // Reads the field assigned on the line above. Moving it higher would not compile, because
        // Java rejects a read of an unassigned final field through this.
        this.rootLayout = this.relativeLayout;
        this.textView = textView;
    }

}
