/*
 * Abstract ViewDataBinding base that holds five TextViews passed in by a subclass constructor, in
 * the order labelOne to labelFive, with no checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextBaseBinding extends ViewDataBinding {
  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  /**
   * Each argument goes to the field at the same position, so a subclass must pass the views in
   * this order.
   */
  public FiveTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }
}
