package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract ViewDataBinding base storing a LinearLayout and two TextViews from the constructor. The
 * LinearLayout can be reached as both container and rootLayout.
 */
public abstract class LinearTextBaseBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public LinearTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // Set from container, so both fields always refer to the same view.
    this.rootLayout = this.container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
