/*
 * Abstract ViewDataBinding base that holds final references to one EditText, one ImageView, one
 * included bottom-buttons binding and eleven TextViews. A subclass constructor passes them all in
 * after it has mapped the layout's views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgentInfoBaseBinding extends ViewDataBinding {
  public final EditText searchInput;
  /**
   * Second name for the same EditText as searchInput. Both fields point to one view, so code using
   * either name reads and writes the same text.
   */
  public final EditText edtxtMoblie;

  public final ImageView clearIcon;

  /**
   * Binding of an included layout rather than a plain view. AgentInfoBinding6 registers it as a
   * contained binding and forwards lifecycle and rebind calls to it.
   */
  public final AbstractBottomButtonsBinding toolbarBottomButtons;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public AgentInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearIcon, AbstractBottomButtonsBinding toolbarBottomButtons,
      TextView titleView, TextView subtitleView, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight, TextView labelNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.edtxtMoblie = this.searchInput;
    this.clearIcon = clearIcon;
    this.toolbarBottomButtons = toolbarBottomButtons;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }
}
