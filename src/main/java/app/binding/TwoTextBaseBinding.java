/*
 * Abstract ViewDataBinding base holding two TextViews, firstLabel and secondLabel, set once by the
 * constructor in the order they are passed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  public final TextView firstLabel;

  public final TextView secondLabel;

  public TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
