package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import base.binding.BindingComponent;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class SnDetailBinding extends ScrollEditFormBinding {
  public static final ViewDataBinding.j_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final ToolbarBinding toolbarInclude;

  public long dirtyFlags = -1L;

  static {
    // The include table is sized 19, like the bindings array. The toolbar and two-button layouts
    // both sit under slot 0 and fill slots 1 and 2. The id table then covers slots 3 to 18.
    sIncludes = new ViewDataBinding.j_2(19);
    sIncludes.a(0, new String[] {"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[] {1, 2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSnBeginTitle, 3);
    sViewsWithIds.put(R.id.etSnBegin, 4);
    sViewsWithIds.put(R.id.ivSnBegin, 5);
    sViewsWithIds.put(R.id.tvSnEndTitle, 6);
    sViewsWithIds.put(R.id.etSnEnd, 7);
    sViewsWithIds.put(R.id.ivSnEnd, 8);
    sViewsWithIds.put(R.id.tvSn, 9);
    sViewsWithIds.put(R.id.tvShadow, 10);
    sViewsWithIds.put(R.id.etSn, 11);
    sViewsWithIds.put(R.id.ivSn, 12);
    sViewsWithIds.put(R.id.llMarketPolicy, 13);
    sViewsWithIds.put(R.id.tvMarketPolicy, 14);
    sViewsWithIds.put(R.id.llFirstTradeRoot, 15);
    sViewsWithIds.put(R.id.tvFirstTrade, 16);
    sViewsWithIds.put(R.id.llProduct, 17);
    sViewsWithIds.put(R.id.tvProduct, 18);
  }

  public SnDetailBinding(BindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.w(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public SnDetailBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. s() therefore uses 0x2, the bit above that field's 0x1.
    super(bindingComponent, root, 1
        , (cn.albeza.agent_home.view.ScrollEditText) bindings[11]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (AbstractBottomButtonsBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (com.lihang.ShadowLayout) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.B(titleBinding);
    // toolbarInclude must be assigned before s() at the end of the constructor. s(), r(), k() and
    // C() all dereference it and would throw on null.
    this.toolbarInclude = (ToolbarBinding) bindings[1];
    this.B(toolbarInclude);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    D(root);
    // invalidate flag values
    s();
  }

  @Override
  public void C(LifecycleOwner lifecycleOwner) {
    super.C(lifecycleOwner);
    // Both the toolbar include and titleBinding get the same owner as this binding.
    toolbarInclude.C(lifecycleOwner);
    titleBinding.C(lifecycleOwner);
  }
  @Override
  public void k() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.m(toolbarInclude);
    ViewDataBinding.m(titleBinding);
  }

  @Override
  public boolean r() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A dirty nested binding makes this one report pending work even when dirtyFlags is zero. The
    // own flag is checked first.
    if (toolbarInclude.r()) {
        return true;
    }
    if (titleBinding.r()) {
        return true;
    }
    return false;
  }
  @Override
  public void s() {
    synchronized(this) {
        // The own flag is set first, then both nested bindings, and z() is called last.
        dirtyFlags = 0x2L;
    }
    toolbarInclude.s();
    titleBinding.s();
    z();
  }
}
