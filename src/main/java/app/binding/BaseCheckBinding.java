/*
 * Abstract data-binding base holding a check box, a shape linear layout and three text views, each
 * assigned once from its constructor argument so subclasses only decide which views to pass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class BaseCheckBinding extends ViewDataBinding {

  public final CheckBox checkBox;

  public final ShapeLinearLayout shapeLayout;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public BaseCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ShapeLinearLayout shapeLayout, TextView tvFirst, TextView tvSecond,
      TextView tvThird) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.shapeLayout = shapeLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}
