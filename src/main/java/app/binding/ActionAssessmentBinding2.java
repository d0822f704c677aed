/*
 * Binds a view whose root LinearLayout holds six included layouts and no id-mapped views, so its
 * seven binding slots are the root plus the includes. The constructor maps the slots, passes the
 * includes to the parent, registers them as children and marks everything dirty. After that,
 * executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() each pass the
 * call on to the six child bindings. Its only state of its own is mDirtyFlags, which is written
 * and read under the instance lock, and no variable or observable field is ever read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class ActionAssessmentBinding2 extends HomeTabsBinding {

    /**
     * Describes the slot layout for mapBindings: the six includes sit directly under slot 0 and
     * take slots 1 to 6.
     */
    public static final ViewDataBinding.IncludedLayouts _sIncludes;
    /**
     * Null because no view in this layout is looked up by id, so every slot past 0 comes from an
     * include.
     */
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces this with 0x40, and
     * executeBindings() sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActionAssessmentBinding2(DataBindingComponent component, View view) {
        // The 7 is the slot count: index 0 for the root plus one slot per include.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, _sIncludes, _sViews));
    }

    public ActionAssessmentBinding2(DataBindingComponent component, View view, Object[] bindings)

    {
        // The 6 is the observed-field count, so invalidateAll() sets 1 << 6 = 0x40. Slots 2 and 3 both use the
        // reward layout and are both cast to ListPanelBinding. Their positions in this list decide
        // which parent field receives which.
        super(component,  view, 6
            , (PercentSettingBaseBinding)bindings[1]
            , (ListPanelBinding)bindings[3]
            , (BaseFormBinding)bindings[4]
            , (HeaderRowBinding2)bindings[5]
            , (OneTextBaseBinding) bindings[6]
            , (ListPanelBinding)bindings[2]
            );
        // Every include must appear here and also in setLifecycleOwner, executeBindings(), hasPendingBindings() and invalidateAll(). One left
        // out of any of these is skipped in that step.
        setContainedBinding(itemHeader);
        // Once a child is registered, its requestRebind() is passed up to this binding, so the
        // child binds when this one does.
        setContainedBinding(panel);
        setContainedBinding(actionBar);
        setContainedBinding(titleBar);
        setContainedBinding(topBar);
        setContainedBinding(footerPanel);
        // Slot 0 is the root view passed in; its binding tag is cleared once mapBindings has read
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(view);
        // Runs last, after every child is registered, so each child's invalidation is routed to
        // this binding.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The super call covers this binding only, so each include gets the same owner through its
        // own call.
        super.setLifecycleOwner(lifecycleOwner);
        itemHeader.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
        panel.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // The flags are cleared under the lock before the children run, so an
                // invalidateAll() that arrives while they bind leaves its flag set for the next
                // pass.
                mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings outside the lock, so no lock is
        // held while child views update.
        executeBindingsOn(itemHeader);
        executeBindingsOn(footerPanel);
        executeBindingsOn(panel);
        executeBindingsOn(actionBar);
        executeBindingsOn(titleBar);
        executeBindingsOn(topBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first dirty include. The order changes only which hasPendingBindings() calls run, not the
        // result.
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        if (panel.hasPendingBindings()) {
            return true;
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all six includes are clean.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        itemHeader.invalidateAll();
        footerPanel.invalidateAll();
        panel.invalidateAll();
        actionBar.invalidateAll();
        titleBar.invalidateAll();
        topBar.invalidateAll();
        // One rebind request covers the whole tree, since the children's requests are routed here.
        requestRebind();

    }

    static {
        // Sized to 7 to match the slot count given to mapBindings.
        _sIncludes = new ViewDataBinding.IncludedLayouts(7);
        ViewDataBinding.IncludedLayouts includes = _sIncludes;
        // Index 0 places the includes directly in the root. The three arrays pair layout name,
        // slot and layout resource by position, so all three must stay in step.
        includes.setIncludes(0, new String[]{"agent_home_action_assessment_item_edit", "agent_home_action_assessment_item_edit_reward", "agent_home_action_assessment_item_edit_reward", "agent_home_action_assessment_item_edit_hardware", "agent_home_view_hint_layout", "agent_home_empty_data_layout"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.agent_home_action_assessment_item_edit, R.layout.agent_home_action_assessment_item_edit_reward, R.layout.agent_home_action_assessment_item_edit_reward, R.layout.agent_home_action_assessment_item_edit_hardware, R.layout.agent_home_view_hint_layout, R.layout.agent_home_empty_data_layout});
        _sViews = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so a caller is told that every
        // variable was taken.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so reporting no change means a field update never schedules
        // a rebind here.
        return false;
    }
}
