/*
 * Abstract data-binding base for a scrolling page with an icon, a title, a content layout, a
 * nested scroll view and three included bindings, two of one type and one of another.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScrollBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final LinearLayout llContent;

  public final LinerListBinding includeFirst;

  public final OneTextBaseBinding includeSecond;

  public final LinerListBinding includeThird;

  public final NestedScrollView scrollView;

  public final TextView tvTitle;

  public BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, LinerListBinding includeFirst,
      OneTextBaseBinding includeSecond, LinerListBinding includeThird, NestedScrollView scrollView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    // includeFirst and includeThird share the LinerListBinding type, so only their order in the
    // call tells them apart; this class does not run or invalidate any of the three.
    this.includeFirst = includeFirst;
    this.includeSecond = includeSecond;
    this.includeThird = includeThird;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }
}
