/*
 * Abstract data-binding base for a layout with left and right linear layouts, a recycler view and
 * two text views, all passed in by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDualListBinding extends ViewDataBinding {

  public final LinearLayout llLeft;
  public final LinearLayout layout;

  public final LinearLayout llRight;
  public final LinearLayout settleLayout;

  public final RecyclerView recyclerView;

  public final TextView tvLeft;
  public final TextView settleText;

  public final TextView tvRight;

  public BaseDualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLeft, LinearLayout llRight, RecyclerView recyclerView, TextView tvLeft,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeft = llLeft;
    // layout, settleLayout and settleText are second names for llLeft, llRight and tvLeft, each
    // copied right after its source so both names point to one view.
    this.layout = this.llLeft;
    this.llRight = llRight;
    this.settleLayout = this.llRight;
    this.recyclerView = recyclerView;
    this.tvLeft = tvLeft;
    this.settleText = this.tvLeft;
    this.tvRight = tvRight;
  }
}
