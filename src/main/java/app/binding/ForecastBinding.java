/*
 * Binds a layout with a linear root and five tracked views: two linear layouts, a shape layout and
 * two text views. mapBindings fills a 6-slot array from sViewsWithIds, and the constructor hands
 * the slots to the superclass, clears the root tag and calls invalidateAll(). Afterwards, the
 * dirty flag is the only state: invalidateAll() sets it, hasPendingBindings() reads it and
 * executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ForecastBinding extends ShapeTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from these ids, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTotalRevenue, 1);
        sViewsWithIds.put(R.id.tvPolicyName, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.shapeLLforecastLayoutThree, 4);
        sViewsWithIds.put(R.id.forecastLayoutThree, 5);
    }

    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ForecastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: slot 5 (forecastLayoutThree) first,
        // then slot 1, then slot 4.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Lets the binding be looked up from its root view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks this binding dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() treats any nonzero value as pending.
            dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings() later.
        requestRebind();
    }

    // True while this binding has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read shares the lock used by the writes in invalidateAll() and
            // executeBindings().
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
            // Resetting the flag is the whole rebind, because no view values are bound here.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variableId and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false and changes never request a rebind.
        return false;
    }
}
