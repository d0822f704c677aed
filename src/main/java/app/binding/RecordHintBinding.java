/*
 * Binds a layout whose root is a scroll view. Inside it, a linear layout holds an included hint
 * layout, followed by a list view. mapBindings fills a 4-slot array from both static tables, and
 * the constructor passes the slots to the superclass, registers the include and clears the view
 * tags. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding first and then on headerInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class RecordHintBinding extends ScrollListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the scroll view, 1 the linear layout holding the include, 2 the include
        // and 3 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 1 places the include inside the slot-1 LinearLayout rather than the root. Its
        // binding fills slot 2, cast in the constructor as bindings[2].
        sIncludes.setIncludes(1,
                new String[]{"agent_home_view_hint_layout"},
                new int[]{2},
                new int[]{R.layout.agent_home_view_hint_layout});
        sViewsWithIds = new SparseIntArray();
        // lv_Record takes the last slot, 3.
        sViewsWithIds.put(R.id.lv_Record, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() sets it to 0x2, and
     * executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public RecordHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecordHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the scroll view, is passed last, and the include from slot 2 is passed first.
        super(bindingComponent, root, 1
                , (app.binding.HeaderRowBinding2) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // headerInclude is a superclass field. Registering it as a contained binding routes its
        // rebind requests through this binding.
        this.setContainedBinding(this.headerInclude);
        // rootLayout and scrollView are superclass fields; their mapping tags are cleared once
        // mapBindings has located them.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Runs after headerInclude is registered, because invalidateAll() calls into it.
        invalidateAll();
    }

    // Marks this binding and its included layout dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings() reports pending until executeBindings() runs.
            dirtyFlags = 0x2L;
        }
        // Invalidating the include too makes the next executeBindings() refresh it as well.
        headerInclude.invalidateAll();
        requestRebind();
    }

    // True while this binding or its included layout has pending changes.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only when this binding's own flag is 0.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the include follows the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and runs the included layout's bindings.
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The flag is cleared first, then executeBindingsOn runs the include's pending work.
        executeBindingsOn(headerInclude);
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
