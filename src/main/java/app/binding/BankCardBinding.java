/*
 * Binds a layout whose root LinearLayout includes a toolbar and a bottom two-button layout, plus
 * eleven views found by id, using a 14-slot array built by mapBindings. The second constructor
 * casts the slots into the base fields, registers both includes as contained bindings and ends
 * with invalidateAll. Lifecycle owner, pending checks, invalidation and execution are each passed
 * through to both includes. The class's own dirty flag only records that a rebind was asked for,
 * since there are no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class BankCardBinding extends BankCardBaseBinding  {
  public static final IncludedLayouts bindingInfo;

  // view id -> slot in the bindings array
  public static final SparseIntArray viewIdSparseArray;

  static {
    // Fourteen slots: the root at 0, the includes at 1 and 2, and the id-mapped views at 3 to 13.
    bindingInfo = new IncludedLayouts(14);
    bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
    viewIdSparseArray = new SparseIntArray();
    viewIdSparseArray.put(R.id.tvBankNo, 3);
    viewIdSparseArray.put(R.id.etBankNo, 4);
    viewIdSparseArray.put(R.id.ivBankNo, 5);
    viewIdSparseArray.put(R.id.tvTiXianStatus, 6);
    viewIdSparseArray.put(R.id.tvTiXianAccountNo, 7);
    viewIdSparseArray.put(R.id.tvOrderNo, 8);
    viewIdSparseArray.put(R.id.etOrderNo, 9);
    viewIdSparseArray.put(R.id.ivClean, 10);
    viewIdSparseArray.put(R.id.tvOperatorUser, 11);
    viewIdSparseArray.put(R.id.txtStartDate, 12);
    viewIdSparseArray.put(R.id.txtEndDate, 13);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1L;

  /**
   * The ToolbarBinding include from slot 1. The base's toolbarBinding field holds the
   * bottom-buttons include from slot 2, so the two names must not be swapped when forwarding
   * calls.
   */
  public final ToolbarBinding toolbarBinding2;

  public final LinearLayout rootLayout;

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding2.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the includes are handled, so an invalidateAll() that lands
      // after this point stays pending.
      dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding2);
    executeBindingsOn(toolbarBinding);
  }


  @Override
  public boolean hasPendingBindings() {
    // The own flag is read under the lock, then each include is asked in turn. The first include
    // that is still pending ends the check with true.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbarBinding2.hasPendingBindings()) {
      return true;
    }
    if (this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value reads as pending until executeBindings() clears it.
      dirtyFlags = 2;
    }
    toolbarBinding2.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  public BankCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
      mapBindings(bindingComponent, root, 14, bindingInfo, viewIdSparseArray));
  }
  public BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Text views go in alphabetical order of their ids: labelOne is tvBankNo (slot 3), labelTwo is
    // tvOperatorUser (slot 11) and labelSeven is txtStartDate (slot 12). Among the inputs,
    // inputTwo is etOrderNo (slot 9).
    super(bindingComponent, root, 1
      , (EditText) bindings[4]
      , (EditText) bindings[9]
      , (ImageView) bindings[5]
      , (ImageView) bindings[10]
      , (AbstractBottomButtonsBinding) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[11]
      , (TextView) bindings[8]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[13]
      , (TextView) bindings[12]
      );
    setContainedBinding(toolbarBinding);
    this.toolbarBinding2 = (ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding2);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root view's tag before setRootTag(root) records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come last, because invalidateAll() dereferences toolbarBinding2, which is assigned only after super
    // returns.
    invalidateAll();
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
