/*
 * Binds a layout of a root LinearLayout and three text views to ThreeTextBinding2. mapBindings
 * gathers four slots, with the root in slot 0 and the text views in slots 1–3. The second
 * constructor passes the text views to the superclass, keeps the root as rootLayout and tags the
 * root with this binding. Nothing is observed, so a binding pass does no view work and only resets
 * dirtyFlags from 0x1 to 0.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class CollectFeesBinding extends ThreeTextBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvCollectFeesWeekValue, 1);
        viewsWithIds.put(R.id.tvCollectFeesAmountValue, 2);
        viewsWithIds.put(R.id.tvConditionValue, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public CollectFeesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 for the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public CollectFeesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor takes them, not in slot
        // order (2, 1, 3). The third argument 0 makes invalidateAll() use 0x1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to find this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so hasPendingBindings() returns true until executeBindings()
        // runs.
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
        // Always false: no field is observed, so no change can mark this binding dirty.
        return false;
    }
}
