/*
 * Abstract holder for a tabbed layout: a top container with two tab labels, a tab strip, a view
 * pager and a nested bottom-button binding. Each is stored once as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.NoScrollNotHeightViewPager;

import com.androidkun.xtablayout.XTabLayout;

public abstract class TabPagerBinding6 extends ViewDataBinding {
  /**
   * A nested binding object, not a view, unlike the other fields.
   */
  public final BottomBtnLayoutBinding bottomBinding;

  public final RelativeLayout layoutTop;

  public final TextView txtLeftTab;

  public final TextView txtRightTab;

  public final NoScrollNotHeightViewPager viewPager;

  public final XTabLayout tabLayout;

  public TabPagerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBtnLayoutBinding bottomBinding, RelativeLayout layoutTop, TextView txtLeftTab,
      TextView txtRightTab, NoScrollNotHeightViewPager viewPager, XTabLayout tabLayout) {
    // Only the component, root and local field count go to ViewDataBinding; the views are just
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBinding = bottomBinding;
    this.layoutTop = layoutTop;
    this.txtLeftTab = txtLeftTab;
    this.txtRightTab = txtRightTab;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
