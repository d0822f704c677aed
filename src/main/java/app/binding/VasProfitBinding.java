/*
 * Binds a scrolling page whose NestedScrollView root holds a LinearLayout container of five
 * included layouts, each with its own binding, and passes them to ScrollContentBinding. The
 * constructor maps seven slots, links every include as a contained child and schedules the first
 * rebind. The binding has no variables, observed fields or id-mapped views. Its work is to fan
 * each invalidate, pending check, lifecycle owner change and execute out to the five children in a
 * fixed order: three, one, four, two, header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class VasProfitBinding extends ScrollContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // Slot 1, the container, holds the five includes in slots 2 to 6. With the root in slot 0
        // this gives seven slots.
        sIncludes.setIncludes(1, new String[]{"agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list", "agent_home_agentmanager_vasprofit_vasservice_item_list", "agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2", "agent_home_agentmanager_vasprofit_vasservice_item_list2", "agent_home_view_hint_layout"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list, R.layout.agent_home_agentmanager_vasprofit_vasservice_item_list, R.layout.agent_home_agentmanager_vasprofit_vasflow_setmeal_item_list2, R.layout.agent_home_agentmanager_vasprofit_vasservice_item_list2, R.layout.agent_home_view_hint_layout});
        // No views are looked up by id, so mapBindings fills slots only from the root, the
        // container and the includes.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1;

    public VasProfitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VasProfitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the base class's observable field slot count. The arguments follow its
        // parameter order, so slot 6 (the hint layout include) comes first and the root
        // NestedScrollView in slot 0 comes last.
        super(bindingComponent, root, 5
                , (HeaderRowBinding2) bindings[6]
                , (ListSummaryBinding) bindings[3]
                , (SettleRecordBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (RecyclerPageBinding) bindings[2]
                , (BaseDualListBinding) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // Each include field is read after super returns and is linked so that its rebind requests
        // route through this binding. All five are linked before invalidateAll runs.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedOne);
        setContainedBinding(this.includedTwo);
        this.container.setTag(null);
        setContainedBinding(this.includedThree);
        setContainedBinding(this.includedFour);
        // The root's plain tag is cleared just as the container's was, before setRootTag attaches
        // this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any single dirty include makes the page pending, and the first true ends the check.
        if (includedThree.hasPendingBindings()) {
            return true;
        }
        if (includedOne.hasPendingBindings()) {
            return true;
        }
        if (includedFour.hasPendingBindings()) {
            return true;
        }
        if (includedTwo.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 1 << 5, the bit just above the five field slots passed to super.
            mDirtyFlags = 32;
        }
        includedThree.invalidateAll();
        includedOne.invalidateAll();
        includedFour.invalidateAll();
        includedTwo.invalidateAll();
        includedHeader.invalidateAll();
        // All five children are marked first, so the one scheduled pass refreshes every include.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include observes with the same lifecycle owner as the page.
        includedThree.setLifecycleOwner(lifecycleOwner);
        includedOne.setLifecycleOwner(lifecycleOwner);
        includedFour.setLifecycleOwner(lifecycleOwner);
        includedTwo.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the children run, in the same order that hasPendingBindings and
        // invalidateAll use.
        executeBindingsOn(includedThree);
        executeBindingsOn(includedOne);
        executeBindingsOn(includedFour);
        executeBindingsOn(includedTwo);
        executeBindingsOn(includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never marks the page dirty.
        return false;
    }
}
