/*
 * Binds a list layout with a refresh container, a floating button and an included toolbar.
 * mapBindings fills six slots: the root in 0, the toolbar binding in 1, and the four sViewsWithIds
 * entries in 2 to 5. The constructor passes slots 1 to 5 to the superclass and keeps slot 0.
 * invalidateAll(), executeBindings(), hasPendingBindings() and setLifecycleOwner() each handle
 * this binding's own state and then pass the call on to the inherited toolbarBinding.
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

public class ProductListBinding3 extends FabListRefreshBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    // Sized for the six slots; index 0 places the included toolbar layout directly under the root,
    // in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"lib_core_layout_toolbar"}, new int[] {1}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvProduct, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.lv_Record, 4);
    sViewsWithIds.put(R.id.go_up, 5);
  }

  public ProductListBinding3(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ProductListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. invalidateAll() therefore uses 0x2, the bit above that field's 0x1.
    super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the inherited toolbarBinding to this binding as its container.
    this.setContainedBinding(toolbarBinding);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so its observed data follows the same lifecycle.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // The toolbar's pending bindings run right after this binding's own flag is cleared.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A toolbar with pending work keeps this binding pending too.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The own flag is set before the toolbar is invalidated, and requestRebind() runs after both.
        dirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never request a rebind.
        return false;
    }
}
