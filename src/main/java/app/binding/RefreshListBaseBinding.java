/*
 * Abstract ViewDataBinding base that stores a RecyclerView, a plain View, a SmartRefreshLayout, a
 * RelativeLayout and three TextViews received through the constructor. The first TextView is
 * exposed under two names.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  public final View emptyView;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout contentLayout;

  public final TextView labelOne;
  /**
   * Set from labelOne in the constructor, so both names refer to one TextView.
   */
  public final TextView txtPolicyName;

  public final TextView labelTwo;

  public final TextView labelThree;

  public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View emptyView, SmartRefreshLayout refreshLayout,
      RelativeLayout contentLayout, TextView labelOne, TextView labelTwo, TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.labelOne = labelOne;
    this.txtPolicyName = this.labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
