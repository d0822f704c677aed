/*
 * Holds a FloatingActionButton and two RecyclerViews passed in by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FabRecyclerBinding3 extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvPolicyList;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    /**
     * Takes three views although there are four fields, because one field is filled from another.
     */
    public FabRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView secondRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.recyclerView = recyclerView;
        // rvPolicyList is a second name for recyclerView and refers to the same object.
        // secondRecyclerView has no alias.
        this.rvPolicyList = this.recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }


}
