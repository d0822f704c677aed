/*
 * Resolves a seven-slot filter dialog layout and passes its views to the superclass. Under a root
 * LinearLayout sit a ShapeRelativeLayout, a CheckBox, two TextViews and btnReset and btnConfirm
 * ShapeButtons. No includes exist, so the work stays local. The constructor queues one pass,
 * hasPendingBindings reads only the flag, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class FilterDialogBinding extends ShapeButtonFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 6, and slot 0 is the root, which makes 7 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.cbAllDevactivesCheck, 2);
        sViewsWithIds.put(R.id.tvCheckall, 3);
        sViewsWithIds.put(R.id.tvHasValue, 4);
        sViewsWithIds.put(R.id.btnReset, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is btnConfirm in slot 6, btnReset in slot 5, the CheckBox in slot
        // 2, the layout in slot 1, tvCheckall in slot 3 and tvHasValue in slot 4.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeButton) bindings[6]
            , (com.hjq.shape.view.ShapeButton) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (com.hjq.shape.layout.ShapeRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues the first pass, so the dialog reads as pending until a
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 follows from the leading 0 passed to super().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }
}
