/*
 * Abstract data-binding base for a list screen with an included toolbar binding, two linear
 * layouts, a list view and three text views, each stored once from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class BaseListBinding2 extends ViewDataBinding {

  public final LinearLayout llFirst;

  public final LinearLayout llSecond;

  public final CommonLinerRecyclerView recyclerView;

  public final ToolbarBinding includeBar;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public BaseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFirst, LinearLayout llSecond, CommonLinerRecyclerView recyclerView,
      ToolbarBinding includeBar, TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.recyclerView = recyclerView;
    // includeBar holds a child binding; this base neither registers it as contained nor passes it
    // a lifecycle owner.
    this.includeBar = includeBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
