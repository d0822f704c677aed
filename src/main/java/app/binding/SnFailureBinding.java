/*
 * Binds a RelativeLayout row with two TextViews, tvSn and tvFailureReason, which are passed to
 * TwoTextBaseBinding. Three slots are mapped by id. There are no includes, variables or observed
 * fields, so the dirty flag is the only state and a binding pass just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class SnFailureBinding extends TwoTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // tvSn fills slot 1 and tvFailureReason slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSn, 1);
        sViewsWithIds.put(R.id.tvFailureReason, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public SnFailureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SnFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes before slot 1 because the arguments follow the id names alphabetically:
        // tvFailureReason, then tvSn.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root from slot 0 is kept here; its mapping tag is removed.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, the only flag, since zero local field slots are declared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
