/*
 * Abstract ViewDataBinding base that stores the views and two included bindings handed in by a
 * subclass constructor. Two of them are also exposed under a second field name each.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabListBaseBinding extends ViewDataBinding {
  public final FloatingActionButton addButton;

  public final ShapeButtonFormBinding toolbarInclude;

  public final CommonLinerRecyclerView listView;
  /**
   * The same CommonLinerRecyclerView as listView, assigned from it in the constructor.
   */
  public final CommonLinerRecyclerView lvRecord;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout contentLayout;

  public final ToolbarBinding toolbarBinding;
  /**
   * The same ToolbarBinding as toolbarBinding; both names refer to one included binding.
   */
  public final ToolbarBinding toolbar;

  public final TextView emptyLabel;

  /**
   * Arguments are stored as given. The two alias fields are set from the already-assigned fields
   * rather than from the parameters directly.
   */
  public FabListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, ShapeButtonFormBinding toolbarInclude,
      CommonLinerRecyclerView listView, SmartRefreshLayout refreshLayout,
      RelativeLayout contentLayout, ToolbarBinding toolbarBinding, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
    this.lvRecord = this.listView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.toolbar = this.toolbarBinding;
    this.emptyLabel = emptyLabel;
  }
}
