/*
 * Abstract ViewDataBinding base that keeps an included EditTextBinding, a LinearLayout, a
 * CommonLinerRecyclerView and a ShapeTextView, supplied by a subclass constructor, in final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.view.ShapeTextView;

public abstract class ShapeTextListBaseBinding extends ViewDataBinding {
  /**
   * The binding of an included layout, typed EditTextBinding, rather than a plain view.
   */
  public final EditTextBinding titleBar;

  public final LinearLayout container;

  public final CommonLinerRecyclerView recyclerView;

  public final ShapeTextView actionButton;

  public ShapeTextListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBinding titleBar, LinearLayout container,
      CommonLinerRecyclerView recyclerView, ShapeTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }
}
