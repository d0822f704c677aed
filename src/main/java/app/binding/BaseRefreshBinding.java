/*
 * Abstract data-binding base for a refreshable list with an included EditTextBinding, a list view
 * and a refresh layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshBinding extends ViewDataBinding {

  public final EditTextBinding toolbarInclude;

  public final CommonLinerRecyclerView recyclerView;
  public final CommonLinerRecyclerView lvRecord;

  public final SmartRefreshLayout refreshLayout;

  public BaseRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBinding toolbarInclude, CommonLinerRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.recyclerView = recyclerView;
    // lvRecord is a second name for recyclerView, assigned after it so both refer to the same list
    // view.
    this.lvRecord = this.recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
