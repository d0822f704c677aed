/*
 * Abstract ViewDataBinding base holding a single TextView, exposed as both label and content,
 * which always point to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OneTextBaseBinding extends ViewDataBinding {
  public final TextView label;
  public final TextView content;

  public OneTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.content = this.label;
  }
}
