package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import base.binding.BindingComponent;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class RefreshSearchBinding extends FabRefreshListBinding2 {
  public static final ViewDataBinding.j_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final LinearLayout searchRoot;

  public long dirtyFlags = -1L;

  static {
    // Size 7 matches the bindings array. Slot 0, the root, hosts the toolbar at slot 2, and slot
    // 1, searchRoot, hosts the search layout at slot 3.
    sIncludes = new ViewDataBinding.j_2(7);
    sIncludes.a(0, new String[] {"lib_core_layout_toolbar"}, new int[] {2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
    sIncludes.a(1, new String[] {"agent_home_view_search_layout"}, new int[] {3}, new int[] {R.layout.agent_home_view_search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.lvRecord, 5);
    sViewsWithIds.put(R.id.go_up, 6);
  }

  public RefreshSearchBinding(BindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.w(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RefreshSearchBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2. s() therefore uses 0x4, the bit above those fields' 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (EditTextBinding) bindings[3]
        , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (ToolbarBinding) bindings[2]
        );
    this.B(headerBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // searchRoot is read from slot 1 because the super call skips that slot. Its tag is cleared
    // like the root's, since it is the parent of an include.
    this.searchRoot = (android.widget.LinearLayout) bindings[1];
    this.searchRoot.setTag(null);
    this.B(toolbarBinding);
    D(root);
    // invalidate flag values
    s();
  }

  @Override
  public void C(LifecycleOwner lifecycleOwner) {
    super.C(lifecycleOwner);
    toolbarBinding.C(lifecycleOwner);
    headerBinding.C(lifecycleOwner);
  }
  @Override
  public void k() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // The own flag is cleared first, and then each nested binding is handled outside the lock.
    ViewDataBinding.m(toolbarBinding);
    ViewDataBinding.m(headerBinding);
  }

  @Override
  public boolean r() {
    // This reports pending work when the own flag or either nested binding is dirty. Clearing only
    // the own flag with k() is not enough while a nested one is still set.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.r()) {
        return true;
    }
    if (headerBinding.r()) {
        return true;
    }
    return false;
  }
  @Override
  public void s() {
    synchronized(this) {
        // The own flag is set before the nested bindings are invalidated, and z() is called only
        // after all of them.
        dirtyFlags = 0x4L;
    }
    toolbarBinding.s();
    headerBinding.s();
    z();
  }
}
