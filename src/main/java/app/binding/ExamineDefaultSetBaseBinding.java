/*
 * Abstract ViewDataBinding base holding a ShapeLinearLayout and eight TextViews that a subclass
 * constructor supplies once. The fields are final, so they cannot be replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ExamineDefaultSetBaseBinding extends ViewDataBinding {
  public final ShapeLinearLayout shapeContainer;

  public final TextView monthLabel;

  public final TextView defaultSetLabel;

  public final TextView transAmountLabel;

  public final TextView targetAmountLabel;

  public final TextView assessTitleLabel;

  public final TextView assessAmountLabel;

  public final TextView assessStartLabel;

  public final TextView assessTimeLabel;

  /**
   * The argument order is fixed: the ShapeLinearLayout comes first, then monthLabel,
   * defaultSetLabel and the remaining labels. ExamineDefaultSetBinding relies on this order when
   * it casts its slots.
   */
  public ExamineDefaultSetBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeLinearLayout shapeContainer, TextView monthLabel,
      TextView defaultSetLabel, TextView transAmountLabel, TextView targetAmountLabel,
      TextView assessTitleLabel, TextView assessAmountLabel, TextView assessStartLabel,
      TextView assessTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeContainer = shapeContainer;
    this.monthLabel = monthLabel;
    this.defaultSetLabel = defaultSetLabel;
    this.transAmountLabel = transAmountLabel;
    this.targetAmountLabel = targetAmountLabel;
    this.assessTitleLabel = assessTitleLabel;
    this.assessAmountLabel = assessAmountLabel;
    this.assessStartLabel = assessStartLabel;
    this.assessTimeLabel = assessTimeLabel;
  }
}
