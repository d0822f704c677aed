/*
 * Binds a layout whose only mapped view is its root LinearLayout; with no includes and no id
 * table, mapBindings returns a single slot, which the constructor hands to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class LinearBinding extends SingleLinearBinding {

    /**
     * Null tables tell mapBindings to look up no included layouts and no ids.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseIds = null;
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public LinearBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, sparseIds));
    }

    public LinearBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        super(bindingComponent, view, 0, (LinearLayout) objArray[0]);
        // rootLayout is the base-class field filled from slot 0; its layout tag is cleared here.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the flags.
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
            // With a local field count of 0, the invalidate flag is bit 0, value 1.
            dirtyFlags = 1L;
        }
        requestRebind();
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
