/*
 * Abstract data-binding base for a form-style layout with a top linear layout, two relative
 * layouts, a bottom area, a list and edit and text fields. Each field is assigned once from the
 * matching constructor argument, so subclasses decide which inflated view fills which slot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class BaseFormBinding extends ViewDataBinding {

  public final LinearLayout llLayoutTop;

  public final RelativeLayout rlTablayoutContainer;

  public final RelativeLayout rlContainer;

  public final LinearLayout llBottom;

  public final LinearLayout llSecond;

  public final CommonLinerRecyclerView recyclerView;

  public final EditText etFirst;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final EditText etSecond;

  public final TextView tvThird;

  public final TextView tvFourth;

  public final TextView tvFifth;

  /**
   * Arguments are taken by position; the two EditText parameters and the five TextView parameters
   * share types, so a swap there compiles but puts a view behind the wrong name.
   */
  public BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayoutTop, RelativeLayout rlTablayoutContainer, RelativeLayout rlContainer,
      LinearLayout llBottom, LinearLayout llSecond, CommonLinerRecyclerView recyclerView,
      EditText etFirst, TextView tvFirst, TextView tvSecond, EditText etSecond, TextView tvThird,
      TextView tvFourth, TextView tvFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayoutTop = llLayoutTop;
    this.rlTablayoutContainer = rlTablayoutContainer;
    this.rlContainer = rlContainer;
    this.llBottom = llBottom;
    this.llSecond = llSecond;
    // recyclerView is stored as given, with no adapter or layout setup here.
    this.recyclerView = recyclerView;
    this.etFirst = etFirst;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.etSecond = etSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
  }
}
