/*
 * Binds a list-item layout with a shape-layout root and nine tracked views: a check box, a shape
 * layout, a linear layout and six text views. mapBindings fills a 10-slot array from
 * sViewsWithIds, and the constructor passes the slots to the superclass in its own parameter
 * order, clears the root tag and calls invalidateAll(). The remaining methods only track whether a
 * rebind is pending. executeBindings() resets that state and sets no view content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class DevSnItemBinding2 extends CheckShapeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine ids take slots 1 through 9 and slot 0 is the root, which gives the 10 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSnCheck, 1);
        sViewsWithIds.put(R.id.tvDevSn, 2);
        sViewsWithIds.put(R.id.shapeLLDevIssued, 3);
        sViewsWithIds.put(R.id.tvDevIssued, 4);
        sViewsWithIds.put(R.id.tvDevFirstBi, 5);
        sViewsWithIds.put(R.id.tvMarketPolicy, 6);
        sViewsWithIds.put(R.id.tvProduct, 7);
        sViewsWithIds.put(R.id.llElectCodeRoot, 8);
        sViewsWithIds.put(R.id.tvShowElectCode, 9);
    }

    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout12;

    /**
     * Overwritten with 0x1 by the constructor's invalidateAll() call.
     */
    public long dirtyFlags = -1L;

    public DevSnItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DevSnItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order. For example, slot
        // 8 (llElectCodeRoot) is passed second and slot 3 (shapeLLDevIssued) third.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout12 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout12.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks this binding dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for nonzero, so this value just means pending.
            dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings() later.
        requestRebind();
    }

    // True while this binding has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that guards every write to it in this class.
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
            // There are no bound expressions, so resetting the flag is all the rebind does.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false and no change triggers a rebind.
        return false;
    }
}
