package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import base.binding.BindingComponent;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class RefreshRecordBinding extends FabRefreshBinding3 {
  public static final ViewDataBinding.j_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // Size 7 matches the bindings array. Slot 0, the root, hosts the toolbar at slot 2, and slot 1
    // hosts the checkbox layout at slot 3.
    sIncludes = new ViewDataBinding.j_2(7);
    sIncludes.a(0, new String[] {"lib_core_layout_toolbar"}, new int[] {2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
    sIncludes.a(1, new String[] {"agent_home_bottom_checkbox_layout"}, new int[] {3}, new int[] {R.layout.agent_home_bottom_checkbox_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.lvRecord, 5);
    sViewsWithIds.put(R.id.go_up, 6);
  }

  public RefreshRecordBinding(BindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.w(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RefreshRecordBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2. s() therefore uses 0x4, the bit above those fields' 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (ShapeButtonFormBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (ToolbarBinding) bindings[2]
        );
    this.B(bottomButtons);
    // rootLayout is assigned here because the super call takes no slot 0.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // footerLayout is not assigned in this class, so it comes from the super constructor. Its tag
    // can only be cleared after that constructor returns.
    this.footerLayout.setTag(null);
    this.B(toolbarBinding);
    D(root);
    // invalidate flag values
    s();
  }

  @Override
  public void C(LifecycleOwner lifecycleOwner) {
    super.C(lifecycleOwner);
    toolbarBinding.C(lifecycleOwner);
    bottomButtons.C(lifecycleOwner);
  }
  @Override
  public void k() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.m(toolbarBinding);
    ViewDataBinding.m(bottomButtons);
  }

  @Override
  public boolean r() {
    // The own flag is checked under the lock. The two nested bindings are checked after it and
    // outside the lock, and the first dirty one ends the check.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.r()) {
        return true;
    }
    if (bottomButtons.r()) {
        return true;
    }
    return false;
  }
  @Override
  public void s() {
    synchronized(this) {
        // The own flag is set before the nested bindings are invalidated, and z() runs last, once
        // everything is marked.
        dirtyFlags = 0x4L;
    }
    toolbarBinding.s();
    bottomButtons.s();
    z();
  }
}
