package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class RefreshSearchBinding extends FabRefreshListBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final LinearLayout searchRoot;

  public long dirtyFlags = -1L;

  static {
    // Size 7 matches the bindings array. Slot 0, the root, hosts the toolbar at slot 2, and slot
    // 1, searchRoot, hosts the search layout at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"lib_core_layout_toolbar"}, new int[] {2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
    sIncludes.setIncludes(1, new String[] {"agent_home_view_search_layout"}, new int[] {3}, new int[] {R.layout.agent_home_view_search_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.lvRecord, 5);
    sViewsWithIds.put(R.id.go_up, 6);
  }

  public RefreshSearchBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RefreshSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2. invalidateAll() therefore uses 0x4, the bit above those fields' 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (EditTextBinding) bindings[3]
        , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (ToolbarBinding) bindings[2]
        );
    this.setContainedBinding(headerBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // searchRoot is read from slot 1 because the super call skips that slot. Its tag is cleared
    // like the root's, since it is the parent of an include.
    this.searchRoot = (android.widget.LinearLayout) bindings[1];
    this.searchRoot.setTag(null);
    this.setContainedBinding(toolbarBinding);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // The own flag is cleared first, and then each nested binding is handled outside the lock.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // This reports pending work when the own flag or either nested binding is dirty. Clearing only
    // the own flag with executeBindings() is not enough while a nested one is still set.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The own flag is set before the nested bindings are invalidated, and requestRebind() is called only
        // after all of them.
        dirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
