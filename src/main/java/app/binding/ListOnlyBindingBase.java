/*
 * Holds one CommonLinerRecyclerView, named lvRecord, for a subclass to supply. Everything else is
 * left to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * A single list.
 */
public abstract class ListOnlyBindingBase extends ViewDataBinding {
    public final CommonLinerRecyclerView lvRecord;

    public ListOnlyBindingBase(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView lvRecord
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lvRecord = lvRecord;
    }
}
