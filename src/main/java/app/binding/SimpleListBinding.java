/*
 * Abstract view holder for a refreshable list with a floating button, a CommonLinerRecyclerView, a
 * SmartRefreshLayout and one text view. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores each argument in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SimpleListBinding extends ViewDataBinding {

    public final FloatingActionButton floatingButton;

    public final CommonLinerRecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView emptyText;
    /**
     * tvTransactionType is emptyText under a second name; both refer to the fourth view argument.
     */
    public final TextView tvTransactionType;

    public SimpleListBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton floatingButton
            , CommonLinerRecyclerView listView
            , SmartRefreshLayout refreshLayout
            , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.floatingButton = floatingButton;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.tvTransactionType = this.emptyText;
    }
}
