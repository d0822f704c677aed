package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

/**
 * Mixes views with one AbstractBottomButtonsBinding, includeBottom. This class neither executes it
 * nor passes it a lifecycle owner.
 */
public abstract class BaseEditBinding extends ViewDataBinding {

  public final ScrollEditText scrollEditText;

  public final EditText etFirst;

  public final EditText etSecond;

  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final AbstractBottomButtonsBinding includeBottom;

  public final LinearLayout llFirst;

  public final LinearLayout llSecond;

  public final LinearLayout llThird;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final ShadowLayout shadowLayout;

  public final TextView tvFourth;

  public final TextView tvFifth;

  public final TextView tvSixth;

  /**
   * The order must match what subclasses pass. Three ImageView, three LinearLayout and six
   * TextView parameters share types, so a reordering compiles but swaps views.
   */
  public BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollEditText scrollEditText, EditText etFirst, EditText etSecond, ImageView ivFirst,
      ImageView ivSecond, ImageView ivThird, AbstractBottomButtonsBinding includeBottom,
      LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, TextView tvFirst,
      TextView tvSecond, TextView tvThird, ShadowLayout shadowLayout, TextView tvFourth,
      TextView tvFifth, TextView tvSixth) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollEditText = scrollEditText;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.includeBottom = includeBottom;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.shadowLayout = shadowLayout;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
  }
}
