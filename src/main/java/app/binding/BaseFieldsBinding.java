/*
 * Abstract data-binding base for a long form: edit texts, text and image views, nine linear
 * layouts, one included bottom-buttons binding and seventeen numbered text views, all fixed at
 * construction. Each of the four edit texts gets a second field name that points to the same
 * object, while every other field has one name. A subclass supplies the views in the constructor's
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds 37 references: 4 EditText, 2 TextView, 4 ImageView, one AbstractBottomButtonsBinding, 9
 * LinearLayout and tv1 to tv17. All are set once in the constructor.
 */
public abstract class BaseFieldsBinding extends ViewDataBinding {

  public final EditText etFirst;
  public final EditText etBangMer;

  public final EditText etSecond;
  public final EditText etSnBegin;

  public final EditText etThird;
  public final EditText etSnEnd;

  public final EditText etFourth;
  public final EditText etUserId;

  public final TextView tvFirst;

  public final ImageView ivFirst;

  public final TextView tvSecond;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final ImageView ivFourth;

  public final AbstractBottomButtonsBinding includeBar;

  public final LinearLayout llFirst;

  public final LinearLayout llSecond;

  public final LinearLayout llThird;

  public final LinearLayout llFourth;

  public final LinearLayout llFifth;

  public final LinearLayout llSixth;

  public final LinearLayout llSeventh;

  public final LinearLayout llEighth;

  public final LinearLayout llNinth;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tv7;

  public final TextView tv8;

  public final TextView tv9;

  public final TextView tv10;

  public final TextView tv11;

  public final TextView tv12;

  public final TextView tv13;

  public final TextView tv14;

  public final TextView tv15;

  public final TextView tv16;

  public final TextView tv17;

  /**
   * Views arrive by position only, and many parameters share a type, so passing two same-typed
   * views in swapped positions compiles but puts each behind the wrong field name.
   */
  public BaseFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFirst, EditText etSecond, EditText etThird, EditText etFourth, TextView tvFirst,
      ImageView ivFirst, TextView tvSecond, ImageView ivSecond, ImageView ivThird,
      ImageView ivFourth, AbstractBottomButtonsBinding includeBar, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth, LinearLayout llFifth,
      LinearLayout llSixth, LinearLayout llSeventh, LinearLayout llEighth, LinearLayout llNinth,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
      TextView tv7, TextView tv8, TextView tv9, TextView tv10, TextView tv11, TextView tv12,
      TextView tv13, TextView tv14, TextView tv15, TextView tv16, TextView tv17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirst = etFirst;
    // etBangMer, etSnBegin, etSnEnd and etUserId copy etFirst to etFourth in turn; each copy reads
    // the final field just assigned, so it must stay below that line.
    this.etBangMer = this.etFirst;
    this.etSecond = etSecond;
    this.etSnBegin = this.etSecond;
    this.etThird = etThird;
    this.etSnEnd = this.etThird;
    this.etFourth = etFourth;
    this.etUserId = this.etFourth;
    // tvFirst through ivFourth interleave text and image views in the same order as the parameter
    // list.
    this.tvFirst = tvFirst;
    this.ivFirst = ivFirst;
    this.tvSecond = tvSecond;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    // includeBar is an included binding, not a view; this class only stores it.
    this.includeBar = includeBar;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.llSixth = llSixth;
    this.llSeventh = llSeventh;
    this.llEighth = llEighth;
    this.llNinth = llNinth;
    // tv1 to tv17 map one to one onto the parameters of the same name.
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
  }
}
