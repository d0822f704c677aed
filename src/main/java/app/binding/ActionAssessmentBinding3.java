/*
 * Connects an inflated layout to its superclass's three view fields and tracks a single dirty bit.
 * The one-argument constructor lets ViewDataBinding.mapBindings fill a four-slot array using
 * sViewsWithIds. It then hands slots 1 to 3 to the superclass and keeps slot 0 as the root.
 * invalidateAll() marks the bit and asks for a rebind, while executeBindings() only clears it, so
 * no view value is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

public class ActionAssessmentBinding3 extends LinerListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array; slot 0 stays reserved for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_action_assessment_item, 1);
    sViewsWithIds.put(R.id.txt_name, 2);
    sViewsWithIds.put(R.id.lv_Record, 3);
  }

  public ActionAssessmentBinding3(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActionAssessmentBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super parameter order differs from the slot order, so slot 3 goes second and slot 2
    // third; each cast must match the view type found at that slot.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding as the root view's tag so it can be found from the view later.
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    // All reads and writes of the long flag take this same lock, so hasPendingBindings() never sees a half-written
    // value.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable ID without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
