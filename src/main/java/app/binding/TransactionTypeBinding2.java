/*
 * Binds a ShadowLayout root holding a RecyclerView; mapBindings fills two slots and both go to the
 * base class. With no includes and no observed fields, a rebind only clears one flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

import com.lihang.ShadowLayout;

import androidx.databinding.DataBindingComponent;

public class TransactionTypeBinding2 extends ShadowRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds only rvTransactionType at slot 1, filled by the static block below; the root takes
     * slot 0 without an entry.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public TransactionTypeBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    public TransactionTypeBinding2(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // The RecyclerView from slot 1 comes first, then the ShadowLayout root from slot 0.
        super(bindingComponent, view, 0, (RecyclerView) objArray[1], (ShadowLayout) objArray[0]);
        // shadowLayout is the base-class field holding the root; its layout tag is cleared.
        this.shadowLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0, value 1, because the local field count is 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // Slot of each id-bearing view in the bindings array
    static {

        viewIds.put(R.id.rvTransactionType, 1);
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
