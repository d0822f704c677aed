/*
 * Binds a confirmation screen made of a root LinearLayout and a nested LinearLayout that together
 * hold four included layouts. A toolbar and a bottom button bar sit in the root, and a step bar
 * and a form sit in the nested layout. The constructor maps six slots, hands the included bindings
 * to HeaderFormBindingBase and registers each one as contained. Lifecycle owner, invalidation,
 * pending checks and binding passes are forwarded to all four included bindings. There are no
 * variables or observed fields, so the dirty flag word is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

public class ConfirmInfoBinding extends HeaderFormBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the nested layout and 2 to 5 are included bindings. Views
        // 0 and 1 each include two layouts. The index arrays place the toolbar at 2, the bottom
        // bar at 5, the step bar at 3 and the form at 4, and the constructor's casts must match
        // those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}
            , new int[] {2, 5}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sIncludes.setIncludes(1
            , new String[] {"agent_home_top_step_layout", "agent_home_item_phone_confit_info_layout"}
            , new int[] {3, 4}
            , new int[] {R.layout.agent_home_top_step_layout, R.layout.agent_home_item_phone_confit_info_layout});
        // Null because no view is looked up by id; every slot is filled from tags and includes.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with a single bit and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LinearLayout secondaryLayout;

    public ConfirmInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConfirmInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are declared. The included bindings reach the superclass in its
        // own parameter order (slots 5, 4, 3, 2), not in slot order.
        super(bindingComponent, root, 4
            , (BottomBtnLayoutBinding) bindings[5]
            , (EditFormBinding) bindings[4]
            , (ShapeTextBarBinding) bindings[3]
            , (ToolbarBinding) bindings[2]
            );
        // Registering each included binding as contained makes this binding its parent.
        setContainedBinding(this.bottomBtnLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setContainedBinding(this.editForm);
        setContainedBinding(this.shapeTextBar);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so whatever it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        shapeTextBar.setLifecycleOwner(lifecycleOwner);
        editForm.setLifecycleOwner(lifecycleOwner);
        bottomBtnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings take; the
            // included bindings then run their own pending work.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(shapeTextBar);
        executeBindingsOn(editForm);
        executeBindingsOn(bottomBtnLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the first bit above the four local field slots declared to the
                // superclass. Any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated before requestRebind so the scheduled pass finds them dirty.
        toolbar.invalidateAll();
        shapeTextBar.invalidateAll();
        editForm.invalidateAll();
        bottomBtnLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in turn; the first dirty
            // one ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (shapeTextBar.hasPendingBindings()) {
            return true;
        }
        if (editForm.hasPendingBindings()) {
            return true;
        }
        if (bottomBtnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared: the value is ignored and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change callbacks never mark this binding dirty.
        return false;
    }
}
