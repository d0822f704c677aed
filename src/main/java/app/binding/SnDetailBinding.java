/*
 * Binds a detail form with three entry fields and their icons, several label and text rows, a
 * shadow view, and two included layouts: a toolbar and a bottom button pair. mapBindings fills 19
 * slots: root 0, toolbar binding 1, bottom binding 2, and the sixteen sViewsWithIds entries 3 to
 * 18. The constructor passes slots 2 to 18 to the superclass and keeps slots 0 and 1 here.
 * invalidateAll(), executeBindings(), hasPendingBindings() and setLifecycleOwner() each handle
 * this binding's own state and then repeat the call on toolbarInclude and the inherited
 * titleBinding.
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

public class SnDetailBinding extends ScrollEditFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final ToolbarBinding toolbarInclude;

  /**
   * Starts with all bits set; the constructor's invalidateAll() replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // Both included layouts sit directly under the root, in slots 1 and 2.
    sIncludes.setIncludes(0, new String[] {"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[] {1, 2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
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

  public SnDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public SnDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. invalidateAll() therefore uses 0x2, the bit above that field's 0x1.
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
    // titleBinding is inherited; registering it makes this binding its container.
    this.setContainedBinding(titleBinding);
    // toolbarInclude must be assigned before invalidateAll() at the end of the constructor. invalidateAll(), hasPendingBindings(), executeBindings() and
    // setLifecycleOwner() all dereference it and would throw on null.
    this.toolbarInclude = (ToolbarBinding) bindings[1];
    this.setContainedBinding(toolbarInclude);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Both nested bindings receive the same owner after the base class does.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Each nested binding runs its pending work after this binding clears its own flag.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
    ViewDataBinding.executeBindingsOn(titleBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A dirty toolbarInclude or titleBinding keeps this binding pending even when its own flag is
    // zero.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The own flag is set first, then both nested bindings, and requestRebind() is called last.
        dirtyFlags = 0x2L;
    }
    toolbarInclude.invalidateAll();
    titleBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable ID without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never request a rebind.
        return false;
    }
}
