/*
 * Binds a layout that has no includes. mapBindings fills a 12-slot array from the root (slot 0)
 * and eleven ids. The second constructor casts those slots into the FeeListBaseBinding fields
 * before calling invalidateAll. The rebind methods only set, test and clear one dirty flag, since
 * there are no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class PercentSettingBinding extends FeeListBaseBinding  {
  /**
   * Null since the layout has no includes.
   */
  public static final IncludedLayouts bindingInfo = null;

  // view id -> slot in the bindings array
  public static final SparseIntArray viewIdSparseArray;

  static {
    viewIdSparseArray = new SparseIntArray();
    viewIdSparseArray.put(R.id.txt_name, 1);
    viewIdSparseArray.put(R.id.layout_first_percent, 2);
    viewIdSparseArray.put(R.id.txt_first_percent_hint, 3);
    viewIdSparseArray.put(R.id.txt_first_percent, 4);
    viewIdSparseArray.put(R.id.layout_again_percent, 5);
    viewIdSparseArray.put(R.id.txt_again_percent_hint, 6);
    viewIdSparseArray.put(R.id.txt_again_percent, 7);
    viewIdSparseArray.put(R.id.txt_left_title, 8);
    viewIdSparseArray.put(R.id.txt_middle_title, 9);
    viewIdSparseArray.put(R.id.txt_right_title, 10);
    viewIdSparseArray.put(R.id.lv_Record, 11);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1L;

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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public PercentSettingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
      mapBindings(bindingComponent, root, 12, bindingInfo, viewIdSparseArray));
  }
  public PercentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout from slot 0 goes first, then the LinearLayouts at slots 5 and 2, the
    // recycler view from slot 11, and the TextViews. The slot numbers, not the argument order,
    // decide which id each field receives.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (LinearLayout) bindings[5]
      , (LinearLayout) bindings[2]
      , (CommonLinerRecyclerView) bindings[11]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (TextView) bindings[1]
      , (TextView) bindings[10]
      );
    // Clears this view's tag before setRootTag(root) records this binding on the root view.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the rebind is requested only once the tags are set.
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
