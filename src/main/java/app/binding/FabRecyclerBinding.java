/*
 * Abstract holder for a layout with a floating button, two RecyclerViews and an included
 * ToolbarBinding, each field set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView listView;
    public final RecyclerView rvPolicyList;

    @NonNull
    public final ToolbarBinding emptyView;

    @NonNull
    public final RecyclerView secondListView;

    public FabRecyclerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FloatingActionButton fab,
            RecyclerView listView,
            RecyclerView secondListView,
            ToolbarBinding emptyView
    ) {
        // Subclasses pass views by position; listView and secondListView share a type, so swapping
        // them compiles but swaps the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.listView = listView;
        this.rvPolicyList = this.listView;
        this.secondListView = secondListView;
        this.emptyView = emptyView;
    }
}
