/*
 * Abstract data-binding base that stores only a list view and the SmartRefreshLayout around it,
 * each assigned once from the constructor so subclasses supply the inflated views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshListBinding extends ViewDataBinding {

  public final CommonLinerRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public BaseRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLinerRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
