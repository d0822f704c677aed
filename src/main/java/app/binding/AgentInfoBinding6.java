/*
 * Binds a layout whose root LinearLayout includes a toolbar layout and a bottom two-button layout,
 * plus thirteen views found by id. The public constructor calls mapBindings to fill a 16-slot
 * array. The second constructor casts the slots into the base fields and registers both includes.
 * The rebind methods keep one dirty flag here and pass every lifecycle, invalidate and execute
 * call on to both included bindings. No variables or observed fields take part, so executing
 * bindings only clears the flag and runs the includes.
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

public class AgentInfoBinding6 extends AgentInfoBaseBinding  {
  public static final IncludedLayouts bindingInfo;

  // view id -> slot in the bindings array
  public static final SparseIntArray viewIdSparseArray;

  static {
    // Sixteen slots: slot 0 holds the root, slots 1 and 2 the two includes, and slots 3 to 15 the
    // id-mapped views.
    bindingInfo = new IncludedLayouts(16);
    // Both includes sit inside the root (index 0) and land in slots 1 and 2. This matches the
    // constructor's casts to ToolbarBinding at slot 1 and AbstractBottomButtonsBinding at slot 2.
    bindingInfo.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_two_btn_layout});
    viewIdSparseArray = new SparseIntArray();
    viewIdSparseArray.put(R.id.txt_agent_name, 3);
    viewIdSparseArray.put(R.id.tvmoblie, 4);
    viewIdSparseArray.put(R.id.edtxt_moblie, 5);
    viewIdSparseArray.put(R.id.ivClean, 6);
    viewIdSparseArray.put(R.id.txt_agent_level, 7);
    viewIdSparseArray.put(R.id.txt_policy, 8);
    viewIdSparseArray.put(R.id.txt_sales, 9);
    viewIdSparseArray.put(R.id.txt_start_date, 10);
    viewIdSparseArray.put(R.id.txt_end_date, 11);
    viewIdSparseArray.put(R.id.txt_profitSwitch, 12);
    viewIdSparseArray.put(R.id.txt_activityCashSwitch, 13);
    viewIdSparseArray.put(R.id.txt_standardCashSwitch, 14);
    viewIdSparseArray.put(R.id.txt_value_add, 15);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1L;

  public final ToolbarBinding toolbarBinding;

  public final LinearLayout rootLayout;

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBottomButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(toolbarBottomButtons);
  }


  @Override
  public boolean hasPendingBindings() {
    // Only the class's own flag is read under the lock. The includes are then asked in turn, and
    // any one that is still pending makes the result true.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (this.toolbarBottomButtons.hasPendingBindings()) {
      return true;
    }
    return false;
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    toolbarBinding.invalidateAll();
    toolbarBottomButtons.invalidateAll();
    requestRebind();
  }

  public AgentInfoBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
      mapBindings(bindingComponent, root, 16, bindingInfo, viewIdSparseArray));
  }
  public AgentInfoBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are passed in alphabetical order of their ids. So titleView receives tvmoblie
    // from slot 4, subtitleView receives txt_activityCashSwitch from slot 13, and labelTwo
    // receives txt_agent_name from slot 3.
    super(bindingComponent, root, 1
      , (EditText) bindings[5]
      , (ImageView) bindings[6]
      , (AbstractBottomButtonsBinding) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[13]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[11]
      , (TextView) bindings[8]
      , (TextView) bindings[12]
      , (TextView) bindings[9]
      , (TextView) bindings[14]
      , (TextView) bindings[10]
      , (TextView) bindings[15]
      );
    // Registers the bottom-buttons include, already stored by the base constructor, as a child
    // binding of this one.
    setContainedBinding(toolbarBottomButtons);
    this.toolbarBinding = (ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must run last, because invalidateAll() calls invalidateAll() on both includes, and toolbarBinding is only non-null
    // from the line above.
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
