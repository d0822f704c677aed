/*
 * Abstract ViewDataBinding base that stores two EditTexts, two ImageViews, an included
 * bottom-buttons binding and seven TextViews, all handed in by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankCardBaseBinding extends ViewDataBinding {
  public final EditText inputOne;

  public final EditText inputTwo;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  /**
   * Typed as AbstractBottomButtonsBinding. BankCardBinding fills it with the bottom two-button
   * include from slot 2 and keeps the ToolbarBinding separately in toolbarBinding2.
   */
  public final AbstractBottomButtonsBinding toolbarBinding;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  /**
   * All arguments are stored exactly as given, with no null checks.
   */
  public BankCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputOne, EditText inputTwo, ImageView iconOne, ImageView iconTwo,
      AbstractBottomButtonsBinding toolbarBinding, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.toolbarBinding = toolbarBinding;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }
}
