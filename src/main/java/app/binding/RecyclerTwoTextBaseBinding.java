/*
 * Abstract ViewDataBinding base holding an included BottomBtnLayoutBinding, a RecyclerView and two
 * TextViews, all set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTwoTextBaseBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is the binding of an included layout, not a view.
   */
  public final BottomBtnLayoutBinding listHeader;

  public final RecyclerView recyclerView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public RecyclerTwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBtnLayoutBinding listHeader, RecyclerView recyclerView, TextView labelOne, TextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }
}
