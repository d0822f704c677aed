/*
 * Binds a header row whose root linear layout and three text views found by id go to the
 * HeaderRowBinding constructor. With no includes and no child bindings, the only state is
 * mDirtyFlags: invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class TotalAmountBinding extends HeaderRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public TotalAmountBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three id-mapped text views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TotalAmountBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 0, the root, is passed as the superclass container, so there is no separate
        // rootLayout field here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // sIncludes is null because nothing is included; this static block runs at class load,
        // before any constructor uses the tables.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.tv_total_amount, 2);
        sViewsWithIds.put(R.id.txtSortName, 3);
    }

    /**
     * Although declared below the constructors, this initializer runs before their bodies, so invalidateAll()
     * then replaces -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    /**
     * Reports whether the dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
