/*
 * Binds a form layout whose root LinearLayout holds a toolbar include and a bottom-button include,
 * with a hint include inside a nested LinearLayout, and passes 24 id-tagged views to the
 * SnFormBinding3 base. The root-only constructor runs mapBindings over the view tree to fill a
 * 29-slot array. The array constructor then hands each slot to the base, links the three included
 * bindings and requests the first rebind. With no variables or expressions of its own,
 * executeBindings, hasPendingBindings and invalidateAll only clear, read or set dirtyFlags under
 * the lock on this, then forward to the included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ActivationRuleBinding extends SnFormBinding3 {

    /**
     * Tells mapBindings which included layouts sit under which parent slot; its size of 29 matches
     * the binding array, one slot for each index 0 through 28.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the binding array, so mapBindings can place views that
     * carry one of these ids.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero while work is pending; it is read and written only under the lock on this.
     */
    public long dirtyFlags;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(29);
        // Includes found under slot 0, the root, go to slots 2 and 4 in the same order as the
        // layout names; the include under slot 1 goes to slot 3.
        includedLayouts.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}, new int[]{2, 4}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        includedLayouts.setIncludes(1, new String[]{"agent_home_view_hint_layout"}, new int[]{3}, new int[]{R.layout.agent_home_view_hint_layout});
        viewsWithIds = new SparseIntArray();
        // For example, the view with id llMarketPolicy lands in slot 5, which the constructor
        // passes to the base as a LinearLayout.
        viewsWithIds.put(R.id.llMarketPolicy, 5);
        viewsWithIds.put(R.id.tvMarketPolicy, 6);
        viewsWithIds.put(R.id.txt_agent_name, 7);
        viewsWithIds.put(R.id.llHardwaretype, 8);
        viewsWithIds.put(R.id.tvHardwaretype, 9);
        viewsWithIds.put(R.id.lltradeypeSwitch, 10);
        viewsWithIds.put(R.id.txt_tradeypeSwitch, 11);
        viewsWithIds.put(R.id.llConfigurationType, 12);
        viewsWithIds.put(R.id.tvConfigurationType, 13);
        viewsWithIds.put(R.id.llAppoint, 14);
        viewsWithIds.put(R.id.tvGetRuleTitleAppoint, 15);
        viewsWithIds.put(R.id.tvGetRuleTitle2Appoint, 16);
        viewsWithIds.put(R.id.etDateTimeAppoint, 17);
        viewsWithIds.put(R.id.tvGetRuleRight, 18);
        viewsWithIds.put(R.id.llActivion, 19);
        viewsWithIds.put(R.id.tvGetRuleTitleActivion, 20);
        viewsWithIds.put(R.id.tvGetRuleTitle2Activion, 21);
        viewsWithIds.put(R.id.etDateTimeActivion, 22);
        viewsWithIds.put(R.id.tvGetRuleRightActivion, 23);
        viewsWithIds.put(R.id.tvGetRuleTitle42ActivionLeft, 24);
        viewsWithIds.put(R.id.tvGetRuleTitle42Activion, 25);
        viewsWithIds.put(R.id.sdlGetMerRuleActivion, 26);
        viewsWithIds.put(R.id.etGetMerRuleActivion, 27);
        viewsWithIds.put(R.id.tvGetRuleRight4Activion, 28);
    }

    public ActivationRuleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 29 entries, so every index read by the next constructor
        // must stay below 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewsWithIds));
    }
    public ActivationRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 22 (etDateTimeActivion) comes first as an EditText and slot 17 (etDateTimeAppoint)
        // second as a TextView.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[17]
                , (android.widget.EditText) bindings[27]
                , (BottomBtnLayoutBinding) bindings[4]
                , (app.binding.HeaderRowBinding2) bindings[3]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (com.lihang.ShadowLayout) bindings[26]
                , (app.lib.toolbar.ToolbarBinding) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
        );
        // Marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with its own nonzero value.
        this.dirtyFlags = -1L;
        // Links the included binding to this one so that its rebind requests go through this
        // binding; this needs the base fields that super has just set.
        setContainedBinding(this.includeBar);
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.includeButton);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Called last, so every field and contained binding is set before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding so that their observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeButton.setLifecycleOwner(lifecycleOwner);
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
        this.includeBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the included bindings run, so an invalidate
        // that arrives during the pass sets them again instead of being lost.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No expressions of this binding remain to evaluate, so the pass only runs pending work in
        // the three included bindings.
        ViewDataBinding.executeBindingsOn(this.includeButton);
        ViewDataBinding.executeBindingsOn(this.includeHeader);
        ViewDataBinding.executeBindingsOn(this.includeBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of work it finds, checking its own flags and then the
        // button, header and bar bindings; it returns false only when none of them has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeButton.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings report true; the included bindings
                // are invalidated as well, so the next pass refreshes them too.
                dirtyFlags = 0x8L;
        }
        includeButton.invalidateAll();
        includeHeader.invalidateAll();
        includeBar.invalidateAll();
        // Requested after the flags are set, so the scheduled executeBindings finds the work
        // pending.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them, so callers always get true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked here, so a field change never causes a rebind.
        return false;
    }
}
