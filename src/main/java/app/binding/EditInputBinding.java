/*
 * Connects a LinearLayout root holding one EditTextWithDelView to the fields of EditTextBinding.
 * mapBindings fills a two-slot array, with the root at 0 and et_input at 1. The second constructor
 * casts both into the base constructor, tags the root and marks the binding dirty. With no
 * variables, a rebind only clears mDirtyFlags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import cn.albeza.agent_home.R;

public class EditInputBinding extends EditTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 1);
    }
    // pending-rebind flags, cleared by executeBindings()
    public long mDirtyFlags = -1L;

    public EditInputBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The input view in slot 1 is passed before the container in slot 0, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (cn.albeza.lib_core.view.EditTextWithDelView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        // The nonzero flag keeps hasPendingBindings true until the scheduled rebind clears it.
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
        // Any id is accepted and nothing is stored, since executeBindings reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
