/*
 * Binds a form layout that has no includes. It maps thirteen ids into a fourteen-slot array and
 * passes all thirteen views to EditTextFormBinding in the order that base's constructor lists
 * them. This class keeps only the root LinearLayout and a dirty flag, which invalidateAll sets and
 * executeBindings clears. With no variables, observed fields or child bindings, a rebind does
 * nothing beyond clearing that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import androidx.databinding.DataBindingComponent;

public class FirstCostFeesBinding extends EditTextFormBinding {

    /**
     * null tells mapBindings that this layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_MAP;
    
    // view ids mapped to their binding slots
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tvCollectFeesWeekValue, 1);
        VIEW_ID_MAP.put(R.id.EtCollectFeesAmount, 2);
        VIEW_ID_MAP.put(R.id.tvErrorLabel1, 3);
        VIEW_ID_MAP.put(R.id.llFirstCostRoot, 4);
        VIEW_ID_MAP.put(R.id.tvFirstCostLabel, 5);
        VIEW_ID_MAP.put(R.id.etFirstCostValue, 6);
        VIEW_ID_MAP.put(R.id.tvErrorLabel4, 7);
        VIEW_ID_MAP.put(R.id.tvProfitAmount, 8);
        VIEW_ID_MAP.put(R.id.etProfitAmount, 9);
        VIEW_ID_MAP.put(R.id.tvErrorLabel2, 10);
        VIEW_ID_MAP.put(R.id.etProfitPercent, 11);
        VIEW_ID_MAP.put(R.id.tvErrorLabel3, 12);
        VIEW_ID_MAP.put(R.id.tvGlobalErrorLabel, 13);
    }

    public long mDirtyFlags;
    public final LinearLayout rootLayout16;

    public FirstCostFeesBinding(DataBindingComponent bindingComposition, View sourceView) {
        // Uses 14 slots: the root at 0 plus the thirteen ids above at 1 to 13.
        this(bindingComposition, sourceView, mapBindings(bindingComposition, sourceView, 14, INCLUDES, VIEW_ID_MAP));
    }

    public FirstCostFeesBinding(DataBindingComponent bindingComposition, View sourceView, Object[] args) {
        // Slots are passed out of numeric order to match the base's parameters: the EditTexts come
        // from slots 2, 6, 9 and 11, the LinearLayout from 4, and the TextViews from 1, 3, 10, 12,
        // 7, 5, 13 and 8.
        super(bindingComposition, sourceView, 0, (EditText) args[2], (EditText) args[6], (EditText) args[9], (EditText) args[11], (LinearLayout) args[4], (TextView) args[1], (TextView) args[3], (TextView) args[10], (TextView) args[12], (TextView) args[7], (TextView) args[5], (TextView) args[13], (TextView) args[8]);
        // This value lasts only until invalidateAll below sets the flag to 1 before construction
        // ends.
        this.mDirtyFlags = -1L;
        rootLayout16 = (LinearLayout) args[0];
        rootLayout16.setTag(null);
        setRootTag(sourceView);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing else to bind, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
