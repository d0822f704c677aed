/*
 * Abstract ViewDataBinding base holding an included HeaderRowBinding2, a LinearLayout, a
 * CommonLinerRecyclerView, a NestedScrollView and a TextView, all passed once through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ScrollListBaseBinding extends ViewDataBinding {
  /**
   * Holds a HeaderRowBinding2, the binding of an included layout, not a plain view.
   */
  public final HeaderRowBinding2 toolbarBinding;

  public final LinearLayout contentLayout;

  public final CommonLinerRecyclerView listView;

  public final NestedScrollView scrollView;

  public final TextView emptyLabel;

  /**
   * Each argument goes to the field with the same name, and no argument is checked for null.
   */
  public ScrollListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderRowBinding2 toolbarBinding, LinearLayout contentLayout, CommonLinerRecyclerView listView,
      NestedScrollView scrollView, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.scrollView = scrollView;
    this.emptyLabel = emptyLabel;
  }
}
