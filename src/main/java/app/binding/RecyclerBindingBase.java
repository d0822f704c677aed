/*
 * Base binding for a layout built around one list view. A subclass constructor finds the view and
 * passes it here, where it is kept in a final field for the life of the binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

/**
 * A single list.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final CommonLinerRecyclerView recordList;

    public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView recordList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recordList = recordList;
    }
}
