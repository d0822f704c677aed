/*
 * Abstract data-binding base that gives an edit form's views fixed fields and gives most of them a
 * second name. The constructor copies each argument into its field and then into the alias field,
 * so both names refer to the same view or included binding. shadowLayout and tvFourth to tvSixth
 * have no alias. Subclasses choose which views fill each parameter.
 */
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
  public final ScrollEditText etBatchObj;

  public final EditText etFirst;
  public final EditText etSnBegin;

  public final EditText etSecond;
  public final EditText etSnEnd;

  public final ImageView ivFirst;
  public final ImageView scanQrCodeTags;

  public final ImageView ivSecond;
  public final ImageView llQrCodeTags;

  public final ImageView ivThird;
  public final ImageView nnQrCodeTags;

  public final AbstractBottomButtonsBinding includeBottom;
  public final AbstractBottomButtonsBinding llActionBar;

  public final LinearLayout llFirst;
  public final LinearLayout btnSearch;

  public final LinearLayout llSecond;
  public final LinearLayout selectPolicy;

  public final LinearLayout llThird;
  public final LinearLayout llProductName;

  public final TextView tvFirst;
  public final TextView tvPolicyActivityName;

  public final TextView tvSecond;
  public final TextView tvPolicyName;

  public final TextView tvThird;
  public final TextView tvProductName;

  public final ShadowLayout shadowLayout;

  public final TextView tvFourth;

  public final TextView tvFifth;

  public final TextView tvSixth;

  /**
   * Parameter order decides which view each field gets; a subclass must pass the scroll edit text
   * first and tvSixth last.
   */
  public BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollEditText scrollEditText, EditText etFirst, EditText etSecond, ImageView ivFirst,
      ImageView ivSecond, ImageView ivThird, AbstractBottomButtonsBinding includeBottom,
      LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, TextView tvFirst,
      TextView tvSecond, TextView tvThird, ShadowLayout shadowLayout, TextView tvFourth,
      TextView tvFifth, TextView tvSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollEditText = scrollEditText;
    // Each alias reads the final field assigned just above it, and Java rejects reading a final
    // field before its assignment, so every alias line must stay below its source.
    this.etBatchObj = this.scrollEditText;
    this.etFirst = etFirst;
    this.etSnBegin = this.etFirst;
    this.etSecond = etSecond;
    this.etSnEnd = this.etSecond;
    this.ivFirst = ivFirst;
    this.scanQrCodeTags = this.ivFirst;
    this.ivSecond = ivSecond;
    this.llQrCodeTags = this.ivSecond;
    this.ivThird = ivThird;
    this.nnQrCodeTags = this.ivThird;
    this.includeBottom = includeBottom;
    // llActionBar is the same AbstractBottomButtonsBinding object as includeBottom, so work done
    // through either name reaches one included binding.
    this.llActionBar = this.includeBottom;
    this.llFirst = llFirst;
    this.btnSearch = this.llFirst;
    this.llSecond = llSecond;
    this.selectPolicy = this.llSecond;
    this.llThird = llThird;
    this.llProductName = this.llThird;
    this.tvFirst = tvFirst;
    this.tvPolicyActivityName = this.tvFirst;
    this.tvSecond = tvSecond;
    this.tvPolicyName = this.tvSecond;
    this.tvThird = tvThird;
    this.tvProductName = this.tvThird;
    // These four fields are assigned without an alias.
    this.shadowLayout = shadowLayout;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
  }
}
