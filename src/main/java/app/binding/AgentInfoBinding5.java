/*
 * Binds a nine-slot view tree to typed fields: a root LinearLayout, an included toolbar, an
 * included two-button footer and six views found by id. The constructor first resolves every slot
 * through mapBindings. It then hands the typed views to the superclass, links both included
 * bindings as children and queues a first pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding's own dirty flag, then on
 * mToolbar, then on footerInclude. No variables or observed fields are held, so all binding work
 * comes from the two includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class AgentInfoBinding5 extends TwoColumnInfoBinding {

    /**
     * Slot 0, the root, hosts the two included layouts, whose bindings land in slots 1 and 2; the
     * table is sized to the same 9 slots that mapBindings is given.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0,
            new String[] {"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"},
            new int[] {1, 2},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                cn.albeza.agent_home.R.layout.agent_home_bottom_two_btn_layout});
        // The ids take slots 3 to 8, so together with the root and the two includes every slot
        // from 0 to 8 is filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAgentName, 3);
        sViewsWithIds.put(R.id.tvAgentNameTitle, 4);
        sViewsWithIds.put(R.id.tvAgentName, 5);
        sViewsWithIds.put(R.id.ivAgentName, 6);
        sViewsWithIds.put(R.id.llDataRange, 7);
        sViewsWithIds.put(R.id.tvDataRange, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public AgentInfoBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array indexed by those slots; for example,
        // tvAgentName ends up in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AgentInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so bindings[6] comes
        // before bindings[2]; a cast that does not match the inflated type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (app.binding.AbstractBottomButtonsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // footerInclude only exists once super() has returned; linking it makes its rebind
        // requests go through this binding.
        this.setContainedBinding(footerInclude);
        // mToolbar is declared in this class, so it has to be assigned here, before
        // setContainedBinding and invalidateAll use it.
        this.mToolbar = (app.lib.toolbar.ToolbarBinding) bindings[1];
        this.setContainedBinding(mToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the marker that mapBindings read is not left on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 and queues the first pass, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value just means a pass is due; 0x2 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x2L;
        }

        // The children are invalidated too, so the next executeBindings has work to hand them.
        mToolbar.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own flag
        // is clear.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps both includes observing with the same lifecycle as this
        // binding.
        mToolbar.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so a pass consists only of running each
        // include's pending work.
        ViewDataBinding.executeBindingsOn(mToolbar);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }
    /**
     * Typed handle for the toolbar include in slot 1.
     */
    public final app.lib.toolbar.ToolbarBinding mToolbar;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is held: the value is discarded and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never marks anything dirty.
        return false;
    }
}
