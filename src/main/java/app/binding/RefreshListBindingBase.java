/*
 * Base binding holding four views handed in by a subclass constructor: a floating action button, a
 * list, a SmartRefreshLayout and a text view. Each goes into a final field, so the references stay
 * fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refreshable list with a count text and a back-to-top button.
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {
    public final FloatingActionButton floatingButton;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;

    public RefreshListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton floatingButton
            , CommonLinerRecyclerView lvRecord
            , SmartRefreshLayout refreshLayout
            , TextView titleText
    ) {
        // The parent constructor has to run before any field is assigned; it takes the root view
        // and the count of observed local fields, which subclasses pass in.
        super(bindingComponent, root, localFieldCount);
        this.floatingButton = floatingButton;
        this.lvRecord = lvRecord;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
