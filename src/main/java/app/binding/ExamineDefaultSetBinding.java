/*
 * Binds a layout that has no included layouts. mapBindings fills a 10-slot array from the root
 * view (slot 0) and nine ids. The second constructor hands those views to the base, keeps the root
 * LinearLayout and calls invalidateAll. The rebind methods only track a single dirty flag, because
 * no variables or observed fields feed the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albeza.agent_home.R;

import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.databinding.DataBindingComponent;

public class ExamineDefaultSetBinding extends ExamineDefaultSetBaseBinding  {
  /**
   * Null because the layout has no includes; mapBindings receives it as it is.
   */
  public static final IncludedLayouts bindingInfo = null;

  // view id -> slot in the bindings array
  public static final SparseIntArray viewIdSparseArray;

  static {
    viewIdSparseArray = new SparseIntArray();
    viewIdSparseArray.put(R.id.tvExamineMonth, 1);
    viewIdSparseArray.put(R.id.shapeLLDefaultSet, 2);
    viewIdSparseArray.put(R.id.tvDefaultSet, 3);
    viewIdSparseArray.put(R.id.tvTransAmount, 4);
    viewIdSparseArray.put(R.id.tvTargetAmount, 5);
    viewIdSparseArray.put(R.id.tvAgentAssessResultAmountTitle, 6);
    viewIdSparseArray.put(R.id.tvAgentAssessResultAmount, 7);
    viewIdSparseArray.put(R.id.tvAgentAssessStartTime, 8);
    viewIdSparseArray.put(R.id.tvAgentAssessTime, 9);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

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
      // Sets bit 0 so hasPendingBindings reports true until the next executeBindings clears it.
      // requestRebind then schedules that run.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public ExamineDefaultSetBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover the root at 0 and the mapped ids at 1 to 9.
    this(bindingComponent, root, 
      mapBindings(bindingComponent, root, 10, bindingInfo, viewIdSparseArray));
  }
  public ExamineDefaultSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order: monthLabel receives slot 1 (R.id.tvExamineMonth) and each
    // label after it the slot of its own id.
    super(bindingComponent, root, 0
      , (ShapeLinearLayout) bindings[2]
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after rootLayout and the root tag are set.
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
