/*
 * Binds a scrolling layout whose inner linear layout holds six included sections, and keeps those
 * sections in step with this binding. The view-based constructor collects views and includes with
 * ViewDataBinding.mapBindings and hands the array to the array constructor. That constructor
 * passes the pieces to the superclass, registers each include as contained, tags the root and ends
 * with invalidateAll(). Later, invalidateAll(), hasPendingBindings() and executeBindings() first
 * act on the local dirtyFlags and then visit the six includes in one fixed order; no variables are
 * bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

/**
 * 行动评级
 *
 * */
public class ActionAssessmentBinding extends ScrollSectionsBinding {

    /**
     * Eight slots, matching the count given to mapBindings: slot 0 is the scroll view, slot 1 the
     * linear layout that holds the includes, and slots 2 to 7 the included bindings.
     */
    public static final IncludedLayouts bindingInfo = new IncludedLayouts(8);
    public static final SparseIntArray viewIdMap;

    static {
        // All six includes sit inside the view in slot 1. The three arrays line up by position, so
        // slots 3 and 4 both receive the reward list layout, and all three arrays must keep the
        // same length and order.
        bindingInfo.setIncludes(1, new String[]{"agent_home_agentmanager_action_assessment_item_list",
                        "agent_home_agentmanager_action_assessment_item_reward_list",
                        "agent_home_agentmanager_action_assessment_item_reward_list",
                        "agent_home_agentmanager_action_assessment_item_hardware_list",
                        "agent_home_view_hint_layout",
                        "agent_home_empty_data_layout"},
                new int[]{2, 3, 4, 5, 6, 7},
                new int[]{R.layout.agent_home_agentmanager_action_assessment_item_list,
                        R.layout.agent_home_agentmanager_action_assessment_item_reward_list,
                        R.layout.agent_home_agentmanager_action_assessment_item_reward_list,
                        R.layout.agent_home_agentmanager_action_assessment_item_hardware_list,
                        R.layout.agent_home_view_hint_layout,
                        R.layout.agent_home_empty_data_layout});
        // Null because no view is looked up by id; every slot is found through its binding tag.
        viewIdMap = null;
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings().
     */
    public long dirtyFlags = -1L;

    public ActionAssessmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, bindingInfo, viewIdMap));
    }

    /**
     * The owner is passed on to all six included bindings. An include added to the layout must
     * also be added here and in executeBindings(), hasPendingBindings() and invalidateAll().
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summarySection.setLifecycleOwner(lifecycleOwner);
        statsSection.setLifecycleOwner(lifecycleOwner);
        filterBar.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The lock is held only to reset the flags; each include's pending bindings then run outside
     * it, and there is no expression of this binding's own to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(summarySection);
        ViewDataBinding.executeBindingsOn(statsSection);
        ViewDataBinding.executeBindingsOn(filterBar);
        ViewDataBinding.executeBindingsOn(actionBar);
        ViewDataBinding.executeBindingsOn(headerSection);
        ViewDataBinding.executeBindingsOn(footerSection);
    }

    /**
     * Returns true at the first sign of work, checking the local flags under the lock and then
     * each include in the listed order; false only when all seven checks come back clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (statsSection.hasPendingBindings()) {
            return true;
        }
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x40 is 1 shifted left by the six local fields given to the superclass. Each include is
     * invalidated as well before the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }

        summarySection.invalidateAll();
        statsSection.invalidateAll();
        filterBar.invalidateAll();
        actionBar.invalidateAll();
        headerSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Argument order differs from slot order: bindings[4] is passed before bindings[3], and
     * bindings[0] comes last. A change to the layout's slots must be matched argument by argument
     * against the superclass constructor.
     */
    public ActionAssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[1]
                , (RecordPercentBinding) bindings[2]
                , (LinerListBinding) bindings[4]
                , (AbstractRecordBinding) bindings[5]
                , (HeaderRowBinding2) bindings[6]
                , (OneTextBaseBinding) bindings[7]
                , (LinerListBinding) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );

        // Clearing the tag removes the binding marker that mapBindings read.
        this.rootLayout.setTag(null);
        setContainedBinding(this.summarySection);
        setContainedBinding(this.filterBar);
        setContainedBinding(this.actionBar);
        setContainedBinding(this.headerSection);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.statsSection);

        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts any variable id and reports it as handled without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed field is tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
