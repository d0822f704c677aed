package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

/**
 * Base for a RecyclerView with two included bindings, a BottomBtnLayoutBinding list header and a
 * toolbar. Both need the lifecycle owner and rebinds forwarded.
 */
public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {
  public final BottomBtnLayoutBinding listHeader;

  public final RecyclerView recyclerView;
  public final RecyclerView rvSettle;

  public final ToolbarBinding toolbarBinding;

  public RecyclerToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBtnLayoutBinding listHeader, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.rvSettle = this.recyclerView;
    this.toolbarBinding = toolbarBinding;
  }
}
