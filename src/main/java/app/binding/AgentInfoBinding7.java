/*
 * Binds a form layout that includes a toolbar layout and a bottom-button layout. mapBindings fills
 * 14 slots: slot 0 is the root, slots 1 and 2 hold the included bindings, and slots 3 to 13 hold
 * the views listed in sViewsWithIds. invalidateAll(), executeBindings(), hasPendingBindings() and
 * setLifecycleOwner() each handle this binding's own state. Each then repeats the call on
 * toolbarInclude and the inherited toolbarBinding, so the nested bindings are marked, run, checked
 * and lifecycle-scoped together with the outer one.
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

public class AgentInfoBinding7 extends LabelEditFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public final ToolbarBinding toolbarInclude;

  /**
   * Starts with every bit set; the invalidateAll() call in the constructor narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  static {
    // The array size matches the 14 slots, and index 0 places both included layouts directly under
    // the root, in slots 1 and 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[] {1, 2}, new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_edtxt_agent_name, 3);
    sViewsWithIds.put(R.id.txt_agent_name_error, 4);
    sViewsWithIds.put(R.id.label_edtxt_agent_nickname, 5);
    sViewsWithIds.put(R.id.txt_agent_nickname_error, 6);
    sViewsWithIds.put(R.id.label_edtxt_address, 7);
    sViewsWithIds.put(R.id.txt_address_error, 8);
    sViewsWithIds.put(R.id.label_edtxt_address_detail, 9);
    sViewsWithIds.put(R.id.txt_address_detail_error, 10);
    sViewsWithIds.put(R.id.label_edtxt_sales, 11);
    sViewsWithIds.put(R.id.label_edtxt_contact, 12);
    sViewsWithIds.put(R.id.edtxt_remark, 13);
  }

  public AgentInfoBinding7(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public AgentInfoBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count here is 1. invalidateAll() therefore uses 0x2, the bit just above that field's
    // 0x1.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[13]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[7]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[9]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[3]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[5]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[12]
        , (cn.albeza.lib_core.view.LabelEditTextClear) bindings[11]
        , (BottomBtnLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Registers the inherited toolbarBinding as a child contained in this binding.
    this.setContainedBinding(toolbarBinding);
    // toolbarInclude must be assigned before invalidateAll() runs at the end of the constructor. invalidateAll(), hasPendingBindings(), executeBindings()
    // and setLifecycleOwner() all dereference it and would throw on null.
    this.toolbarInclude = (ToolbarBinding) bindings[1];
    // toolbarInclude is registered the same way, so both nested bindings know this binding
    // contains them.
    this.setContainedBinding(toolbarInclude);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both nested bindings get the same owner, so the data they observe follows the same lifecycle
    // as this binding.
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // After the own flag is cleared, each nested binding runs its own pending work; this binding
    // writes no view values itself.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A dirty nested binding keeps this one pending even after its own flag is cleared.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The own flag is set first, then both nested bindings are invalidated, and requestRebind() is called
        // only after all three are marked.
        dirtyFlags = 0x2L;
    }
    toolbarInclude.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable ID and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }
}
