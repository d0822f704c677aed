/*
 * Abstract holder for a layout's views: two shape buttons, an icon, a shaped image, two text
 * views, and a header and a content container. Each is stored once in the constructor as a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public abstract class ShapeButtonBinding2 extends ViewDataBinding {
  public final ShapeButton btnPositive;

  public final ShapeButton btnNegative;

  public final ImageView imgIcon;

  public final RelativeLayout layoutHeader;

  public final LinearLayout layoutContent;

  public final ShapeImageView imgShape;

  public final TextView txtTitle;

  public final TextView txtContent;

  public ShapeButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnPositive, ShapeButton btnNegative, ImageView imgIcon,
      RelativeLayout layoutHeader, LinearLayout layoutContent, ShapeImageView imgShape,
      TextView txtTitle, TextView txtContent) {
    // ViewDataBinding receives the component, root and local field count, while subclasses choose
    // these values and supply the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.imgIcon = imgIcon;
    this.layoutHeader = layoutHeader;
    this.layoutContent = layoutContent;
    this.imgShape = imgShape;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
  }
}
