/*
 * Binds a refreshable list layout with a floating button, a toolbar included under the root and a
 * bottom checkbox layout included inside a footer container. mapBindings fills seven slots: root
 * 0, footer container 1, toolbar binding 2, bottom binding 3, and the sViewsWithIds entries 4 to
 * 6. The constructor hands slots 1 to 6 to the superclass, registers both nested bindings and
 * clears the tags on the root and footer. Every lifecycle, invalidation, execution and pending
 * check is passed on to toolbarBinding and bottomButtons after this binding's own flag is handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class RefreshRecordBinding extends FabRefreshBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 is the root, which holds the toolbar include in slot 2.
    sIncludes.setIncludes(0, new String[] {"lib_core_layout_toolbar"}, new int[] {2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
    // Index 1 is the footer container in slot 1, so the checkbox layout is nested inside it rather
    // than the root, and its binding lands in slot 3.
    sIncludes.setIncludes(1, new String[] {"agent_home_bottom_checkbox_layout"}, new int[] {3}, new int[] {R.layout.agent_home_bottom_checkbox_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.lvRecord, 5);
    sViewsWithIds.put(R.id.go_up, 6);
  }

  public RefreshRecordBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public RefreshRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2. invalidateAll() therefore uses 0x4, the bit above those fields' 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
        , (ShapeButtonFormBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (ToolbarBinding) bindings[2]
        );
    this.setContainedBinding(bottomButtons);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // footerLayout is inherited; its tag is cleared like the root's.
    this.footerLayout.setTag(null);
    this.setContainedBinding(toolbarBinding);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both nested bindings get the same owner as this one.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    bottomButtons.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(bottomButtons);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    // The bottom binding is checked only when neither this binding nor the toolbar is dirty.
    if (bottomButtons.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The own flag is set before the nested bindings are invalidated, and requestRebind() runs last, once
        // everything is marked.
        dirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    bottomButtons.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }
}
