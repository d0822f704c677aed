/*
 * Binds a layout with a root LinearLayout and a single text view to SingleTextBinding3.
 * mapBindings collects two slots, the root in slot 0 and the text view in slot 1. The second
 * constructor hands the text view to the superclass and keeps the root as rootLayout. With no
 * variables or observed fields, a binding pass only resets dirtyFlags from 0x1 to 0.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class ScanBinding extends SingleTextBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvScan, 1);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the root and 1 the view mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 0 makes invalidateAll() use 1L << 0 = 0x1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so a pass is pending right after construction.
        invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    // True while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned for every change.
        return false;
    }
}
