/*
 * Connects a layout whose LinearLayout root holds five TextViews to the typed fields of
 * LinearTextBinding2. The two-argument constructor has mapBindings collect the views into a
 * six-slot array using the id table below. The three-argument constructor then passes those slots
 * to the base constructor, tags the root and marks the binding dirty. No variable is read, so a
 * rebind only clears mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
 * share under the binding's own lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class AccountRevenueBinding extends LinearTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot must agree with the casts in the three-argument constructor. tv_be_deducted
     * sits in slot 5 but is passed third, ahead of slots 2 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountRevenueTime, 1);
        sViewsWithIds.put(R.id.tvInAmount, 2);
        sViewsWithIds.put(R.id.tvOutAmount, 3);
        sViewsWithIds.put(R.id.tvSubordinateReceivable, 4);
        sViewsWithIds.put(R.id.tv_be_deducted, 5);
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public AccountRevenueBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AccountRevenueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        // The nonzero flag keeps hasPendingBindings true until the scheduled rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled while storing nothing, since executeBindings reads no
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
