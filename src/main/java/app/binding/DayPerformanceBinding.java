/*
 * Binds a layout with a shape-layout root and six tracked views, two linear layouts and four text
 * views, which go to the superclass. mapBindings fills a 7-slot array from sViewsWithIds, and the
 * constructor casts the slots, clears the root tag and calls invalidateAll(). The dirty-flag
 * methods only record whether a rebind is pending, and executeBindings() clears the flag without
 * setting any view content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class DayPerformanceBinding extends TwoLinearTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here match the constructor's casts; for example, tv_profitTotalDay goes to
        // slot 3 and is read back as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llToDayPerformanceIcon, 1);
        sViewsWithIds.put(R.id.llToDayPerformance, 2);
        sViewsWithIds.put(R.id.tv_profitTotalDay, 3);
        sViewsWithIds.put(R.id.tv_merchantCountDay, 4);
        sViewsWithIds.put(R.id.tv_transTotalDay, 5);
        sViewsWithIds.put(R.id.tv_agentCountDay, 6);
    }

    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll() sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public DayPerformanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DayPerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 2 comes first
        // and slot 1 second.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks this binding dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings().
            dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings() later.
        requestRebind();
    }

    // True while this binding has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll() and executeBindings() use
            // to write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views here, so clearing the flag is the entire rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so no change requests a rebind.
        return false;
    }
}
