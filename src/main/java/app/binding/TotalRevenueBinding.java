/*
 * Binds a small row with a LinearLayout that holds an account type name and an amount, each found
 * by id and passed to the superclass. The only state tracked is a dirty flag: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class TotalRevenueBinding extends TwoTextRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTotalRevenue, 1);
        sViewsWithIds.put(R.id.tvAccountTypeName, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
    }

    /**
     * Holds slot 0, the view root, which is separate from the llTotalRevenue layout in slot 1 that
     * goes to the superclass.
     */
    public final LinearLayout rootLayout1;
    public long mDirtyFlags = -1L;
    
    public TotalRevenueBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set, including the initial -1, with the single
                // value 1 before requesting a rebind.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // bindings holds the views found by mapBindings, by index
    public TotalRevenueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout1 = (LinearLayout) bindings[0];
        rootLayout1.setTag(null);
        setRootTag(root);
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
