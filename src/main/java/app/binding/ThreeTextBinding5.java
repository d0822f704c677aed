/*
 * Abstract holder for three text views of one layout; it passes the component, root and local
 * field count to ViewDataBinding and keeps the views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding5 extends ViewDataBinding {
  public final TextView txtFirst;

  public final TextView txtSecond;

  public final TextView txtThird;

  public ThreeTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFirst, TextView txtSecond, TextView txtThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }
}
