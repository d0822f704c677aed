/*
 * Binds a layout of twelve views to its superclass's fields: three linear containers including the
 * root, a list view, two edit fields and six text views. mapBindings fills 12 slots, with slot 0
 * as the root and slots 1 to 11 from sViewsWithIds. The constructor hands all twelve to the
 * superclass in that class's parameter order. Unlike its siblings, it keeps no root field of its
 * own and clears the tag on the inherited layoutRoot instead.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.R;

public class PercentSettingBinding2 extends EditFormBinding4 {
  /**
   * No included layouts, so every view comes from the root or from sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * invalidateAll() overwrites this -1L at the end of the constructor, so after construction only bit 0x1 is
   * set.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_name, 1);
    sViewsWithIds.put(R.id.layout_first_percent, 2);
    sViewsWithIds.put(R.id.txt_first_percent_hint, 3);
    sViewsWithIds.put(R.id.txt_first_percent, 4);
    sViewsWithIds.put(R.id.layout_again_percent, 5);
    sViewsWithIds.put(R.id.txt_again_percent_hint, 6);
    sViewsWithIds.put(R.id.txt_again_percent, 7);
    sViewsWithIds.put(R.id.txt_left_title, 8);
    sViewsWithIds.put(R.id.txt_middle_title, 9);
    sViewsWithIds.put(R.id.txt_right_title, 10);
    sViewsWithIds.put(R.id.lv_Record, 11);
  }

  public PercentSettingBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public PercentSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of index order to match the super parameters; for example, slot 7,
    // mapped from txt_again_percent, is cast to EditText and passed fifth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[11]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    // layoutRoot comes from the superclass; its tag is cleared before setRootTag tags the root
    // with this binding.
    this.layoutRoot.setTag(null);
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
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses. hasPendingBindings() reports pending work until executeBindings() sets it
        // back to zero.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false keeps field changes from ever requesting a rebind.
        return false;
    }
}
