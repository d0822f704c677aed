/*
 * Binds a two-slot layout whose root, slot 0, is a ShadowLayout that the superclass holds as
 * shadowRoot, with a RecyclerView at slot 1. No root field is kept here. A single lock-guarded
 * dirty flag is set by invalidateAll and cleared by executeBindings, which binds no values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

import com.lihang.ShadowLayout;

public class TransactionTypeBinding3 extends RecyclerShadowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTransactionType, 1);
    }

    public long mDirtyFlags = -1L;

    public TransactionTypeBinding3(DataBindingComponent bindingComponent, View view) {
        // Two slots: the ShadowLayout root at 0 and rvTransactionType at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public TransactionTypeBinding3(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The superclass receives the list and the root; the 0 means no field slots are observed.
        super(bindingComponent, view, 0, (RecyclerView)bindings[1], (ShadowLayout)bindings[0]);
        // shadowRoot is the root view, so its inflation tag is cleared before setRootTag attaches
        // this binding.
        shadowRoot.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind; hasPendingBindings stays true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
