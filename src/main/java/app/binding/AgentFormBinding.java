/*
 * Abstract holder for a form layout's views: three edit fields, two text views, two containers and
 * a nested bottom-buttons binding. Each is set once in the constructor and exposed as a final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AgentFormBinding extends ViewDataBinding {
  public final EditText edtAddress;

  public final EditText edtName;

  public final EditText edtNickname;

  /**
   * Unlike the other fields, this is a nested binding object, not a view.
   */
  public final AbstractBottomButtonsBinding bottomButtons;

  public final LinearLayout layoutAddress;

  public final LinearLayout layoutMore;

  public final TextView txtError;

  public final TextView txtHint;

  public AgentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAddress, EditText edtName, EditText edtNickname,
      AbstractBottomButtonsBinding bottomButtons, LinearLayout layoutAddress,
      LinearLayout layoutMore, TextView txtError, TextView txtHint) {
    // The component, root and local field count go to ViewDataBinding unchanged; the rest are only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.edtNickname = edtNickname;
    this.bottomButtons = bottomButtons;
    this.layoutAddress = layoutAddress;
    this.layoutMore = layoutMore;
    this.txtError = txtError;
    this.txtHint = txtHint;
  }
}
