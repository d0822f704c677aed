/*
 * Binds a layout whose root holds two included layouts, a toolbar and a two-button bar, plus four
 * tracked views handed to the superclass. The static tables tell mapBindings where each view sits
 * in a 7-slot array, and the constructor casts those slots, registers the included bindings and
 * calls invalidateAll(). invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each act on this binding first and then forward to toolbarBinding and headerBar, so all three
 * stay in step. No variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;
import androidx.databinding.DataBindingComponent;

public class DateRangeBinding extends GridPairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: index 0 is the root, 1 and 2 are the includes, and 3 to 6 are the views in
        // sViewsWithIds. The count must equal the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view at index 0. The toolbar layout fills slot 1 and the
        // bottom-button layout fills slot 2, matching the casts of bindings[1] and bindings[2] in
        // the constructor.
        sIncludes.setIncludes(0,
                new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"},
                new int[]{1, 2},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                        R.layout.agent_home_bottom_two_btn_layout});
        // Maps resource ids of tracked views to slots, for example tvStartDate to 5, which the
        // constructor reads back as bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myGridViewDate, 3);
        sViewsWithIds.put(R.id.myGridViewMonth, 4);
        sViewsWithIds.put(R.id.tvStartDate, 5);
        sViewsWithIds.put(R.id.tvEndDate, 6);
    }

    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll() sets it to 0x2, and
     * executeBindings() clears it to 0.
     */
    public long dirtyFlags = -1L;

    public DateRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; an index that points at a view of
        // another type throws ClassCastException during inflation.
        super(bindingComponent, root, 1
                , (app.binding.AbstractBottomButtonsBinding) bindings[2]
                , (cn.albeza.agent_home.view.MyGridView) bindings[3]
                , (cn.albeza.agent_home.view.MyGridView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // headerBar is a superclass field. Registering it as a contained binding routes its rebind
        // requests through this binding.
        this.setContainedBinding(this.headerBar);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Kept last because invalidateAll() calls into toolbarBinding and headerBar.
        invalidateAll();
    }

    // Marks this binding and its included layouts dirty, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps writes to dirtyFlags consistent with the reads in
            // hasPendingBindings() and executeBindings().
            dirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so the next executeBindings() refreshes
        // them too.
        toolbarBinding.invalidateAll();
        headerBar.invalidateAll();
        requestRebind();
    }

    // True while this binding or one of its included layouts has pending changes.
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flag is read under the lock; the includes are asked only when that
        // flag is 0.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included layouts tied to the same lifecycle as this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and runs the included layouts' bindings.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the children run. An invalidateAll() that arrives while
            // they run marks this binding dirty again instead of being lost.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work, the toolbar first and then
        // headerBar.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId and stores nothing. No code in this class reads the
        // value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change requests a rebind from here.
        return false;
    }
}
