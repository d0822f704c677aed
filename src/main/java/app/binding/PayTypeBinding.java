/*
 * Binds a two-text row under a LinearLayout root that has no variables and no observed fields. The
 * public constructor maps the views, and the private one hands the two text views to the parent.
 * The remaining overrides share mDirtyFlags under the object's lock to mark whether a rebind is
 * pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Merchant service rate row.
 */
public class PayTypeBinding extends TwoTextBinding5 {
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll call overwrites it with 0x1 before
     * construction finishes.
     */
    public long mDirtyFlags = -1L;

    public PayTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, and 1 and 2 are the text views passed to the
        // parent in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PayTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
