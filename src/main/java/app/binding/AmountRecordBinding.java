/*
 * Binds a layout whose root LinearLayout holds a list and three text views to the fields of
 * ListTitleBinding. The first constructor has mapBindings gather the views into a five-slot array.
 * The second constructor casts slots 1–4 into the superclass constructor, keeps slot 0 as
 * rootLayout and registers this binding on the root view. Nothing is observed, so after
 * construction dirtyFlags only moves between 0x1, set by invalidateAll(), and 0, set by
 * executeBindings().
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class AmountRecordBinding extends ListTitleBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each view id to its slot; slot 0, the root, is not listed here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvDateName, 1);
        viewsWithIds.put(R.id.tvAmountTitle, 2);
        viewsWithIds.put(R.id.tvAmount, 3);
        viewsWithIds.put(R.id.lvRecordTwo, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public AmountRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 covers slots 0 to 4, one past the largest slot in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public AmountRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 0 makes invalidateAll() use 1L << 0 = 0x1.
        super(bindingComponent, root, 0
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root view's tag so it can be found from the view.
        setRootTag(root);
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

    /**
     * Returns true for every id and keeps nothing, so no variable ever sets a dirty flag.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
