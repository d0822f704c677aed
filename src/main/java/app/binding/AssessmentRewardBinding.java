/*
 * Wraps a three-slot view tree: a root LinearLayout, one included reward-list layout and a title
 * TextView. This binding has no variables of its own. After mapBindings fills the slot array, the
 * constructor passes the include and the title to the superclass, links headerInclude as a child
 * and queues a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's flag first and then defer to headerInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class AssessmentRewardBinding extends HeaderContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include's binding goes in slot 1 under the root in slot 0; txt_title takes slot 2,
        // so three slots cover the whole tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"agent_home_agentmanager_action_assessment_item_reward_list"},
            new int[] {1},
            new int[] {cn.albeza.agent_home.R.layout.agent_home_agentmanager_action_assessment_item_reward_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public AssessmentRewardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssessmentRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must have been inflated as a LinerListBinding, or this cast throws.
        super(bindingComponent, root, 1
            , (app.binding.LinerListBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // headerInclude is only set by super(), so it is linked here; after linking, the child's
        // rebind requests reach this binding.
        this.setContainedBinding(headerInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x2 over the all-ones initializer and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }

        // Invalidating the include as well means the next pass rebinds it too.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the include counts as pending here.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Running the include's pending work is the whole pass.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }
}
