/*
 * Abstract data-binding base for a home-style screen with two image views, four list views, a
 * pull-to-refresh container, four shape layouts and a title text. The constructor only stores each
 * argument and leaves adapters, refresh listeners and click handling to code that uses the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseHomeBinding extends ViewDataBinding {

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final CommonLinerRecyclerView recyclerView1;

  public final CommonLinerRecyclerView recyclerView2;

  public final CommonLinerRecyclerView recyclerView3;

  public final CommonLinerRecyclerView recyclerView4;

  public final SmartRefreshLayout refreshLayout;

  public final ShapeLinearLayout llShapeFirst;

  public final ShapeLinearLayout llShapeSecond;

  public final ShapeLinearLayout llShapeThird;

  public final ShapeLinearLayout llShapeFourth;

  public final TextView tvTitle;

  /**
   * Several parameters share a type (four lists, four shape layouts, two image views), so only
   * their position tells them apart.
   */
  public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, CommonLinerRecyclerView recyclerView1,
      CommonLinerRecyclerView recyclerView2, CommonLinerRecyclerView recyclerView3,
      CommonLinerRecyclerView recyclerView4, SmartRefreshLayout refreshLayout,
      ShapeLinearLayout llShapeFirst, ShapeLinearLayout llShapeSecond,
      ShapeLinearLayout llShapeThird, ShapeLinearLayout llShapeFourth, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    // refreshLayout is a SmartRefreshLayout; this class registers no refresh or load listener on
    // it.
    this.refreshLayout = refreshLayout;
    this.llShapeFirst = llShapeFirst;
    this.llShapeSecond = llShapeSecond;
    this.llShapeThird = llShapeThird;
    this.llShapeFourth = llShapeFourth;
    this.tvTitle = tvTitle;
  }
}
