/*
 * Abstract ViewDataBinding base that keeps a CheckBox, a ShapeLinearLayout container and four
 * TextViews given by a subclass constructor, so callers can read or update those views directly.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckItemBaseBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ShapeLinearLayout shapeContainer;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView valueView;

  public final TextView statusView;

  /**
   * Fields are assigned from the arguments in the order they are declared, with no checks, so a
   * null argument leaves its field null.
   */
  public CheckItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ShapeLinearLayout shapeContainer, TextView titleView, TextView subtitleView,
      TextView valueView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.shapeContainer = shapeContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.statusView = statusView;
  }
}
