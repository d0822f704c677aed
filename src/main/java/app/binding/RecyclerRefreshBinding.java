/*
 * Base for screens made of a CommonLinerRecyclerView inside a SmartRefreshLayout; it keeps both
 * views, and lvRecord is the same list object as recyclerView. RecordListBinding4 extends it and
 * supplies both views from slots 3 and 2 of its bindings array.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final CommonLinerRecyclerView recyclerView;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
