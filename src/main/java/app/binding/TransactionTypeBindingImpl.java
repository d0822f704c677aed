/*
 * Binds a popup layout whose root LinearLayout holds a RecyclerView and a ShadowLayout, passed to
 * the inherited fields. Nothing is included and no local fields are declared. invalidateAll sets
 * flag 0x1 and requests a rebind, executeBindings only clears it, and hasPendingBindings is true
 * just while that flag is nonzero.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

/**
 * Transaction type popup.
 */
public class TransactionTypeBindingImpl extends ShadowListBinding {
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TransactionTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the RecyclerView at 1 and the ShadowLayout at 2; a
        // mismatched layout tag makes the casts below throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TransactionTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ShadowLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.shadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
