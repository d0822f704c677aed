/*
 * Holds typed references to a CommonLinerRecyclerView and a SmartRefreshLayout passed in by a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding2 extends ViewDataBinding {

    public final CommonLinerRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores both views as given; the first three arguments go to ViewDataBinding.
     */
    public RecyclerRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CommonLinerRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
