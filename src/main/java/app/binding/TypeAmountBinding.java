/*
 * Binds a row layout with a linear root, one inner linear layout and three text views, which go to
 * the superclass. mapBindings fills a 5-slot array from sViewsWithIds, and the constructor casts
 * the slots, clears the root tag and calls invalidateAll(). Afterwards, a single dirty flag is the
 * only state: invalidateAll() sets it, hasPendingBindings() reads it and executeBindings() clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class TypeAmountBinding extends LinearTextBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from these ids, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutWrap, 1);
        sViewsWithIds.put(R.id.tvTypeName, 2);
        sViewsWithIds.put(R.id.tvMerCount, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
    }

    public final android.widget.LinearLayout rootLayout13;

    public long dirtyFlags = -1L;

    public TypeAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TypeAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slot 1 first and then the text views in reverse slot order, 4, 3,
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout13 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root.
        this.rootLayout13.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    // Marks this binding dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a nonzero value matters to hasPendingBindings().
            dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings() later.
        requestRebind();
    }

    // True while this binding has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that guards its writes.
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
            // No view values are bound, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false.
        return false;
    }
}
