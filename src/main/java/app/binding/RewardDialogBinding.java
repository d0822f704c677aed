/*
 * Binds a dialog layout whose content LinearLayout in slot 1 hosts three included child layouts:
 * the same reward-list layout twice and an empty-data layout. mapBindings fills 8 slots. The
 * constructor gives the views and children to the superclass, clears the tags on the content
 * container and the root, and registers the three children as contained. Invalidation, pending
 * checks, execution and the lifecycle owner pass to all three children, in the order third, first,
 * second.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class RewardDialogBinding extends BaseScrollBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes attach to slot 1, the content LinearLayout, not to the root. The
        // reward-list layout appears twice, so it takes two slots, 2 and 3, and the empty-data
        // layout takes slot 4. Names, slots and layout ids are paired by position.
        sIncludes.setIncludes(1, 
            new String[] {"agent_home_agentmanager_action_assessment_item_reward_list", "agent_home_agentmanager_action_assessment_item_reward_list", "agent_home_empty_data_layout"},
            new int[] {2, 3, 4},
            new int[] {cn.albeza.agent_home.R.layout.agent_home_agentmanager_action_assessment_item_reward_list, 
            cn.albeza.agent_home.R.layout.agent_home_agentmanager_action_assessment_item_reward_list, 
            cn.albeza.agent_home.R.layout.agent_home_empty_data_layout});
        // Plain ids start at slot 5, after the root, the content container and the three includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.txt_title, 5);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.ivew_close, 6);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.scrollView, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public RewardDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RewardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed local field count. Slot 3 is passed before slot 2, and both are
        // LinerListBinding, so swapping them changes which superclass parameter receives which
        // copy of the reward list.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (LinerListBinding) bindings[3]
            , (OneTextBaseBinding) bindings[4]
            , (LinerListBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // llContent is not in sViewsWithIds, so mapBindings located it by its tag as the include
        // parent; that tag is cleared here just like the root's.
        this.llContent.setTag(null);
        setContainedBinding(this.includeFirst);
        setContainedBinding(this.includeSecond);
        setContainedBinding(this.includeThird);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x8, one bit above the three bits 0x1, 0x2 and 0x4 that precede it,
                // and it marks the whole layout dirty.
                mDirtyFlags = 0x8L;
        }
        // All three children are invalidated, so a full refresh reaches both reward lists and the
        // empty view.
        includeThird.invalidateAll();
        includeFirst.invalidateAll();
        includeSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending while any child has work, even when this binding's own flags are
        // clear.
        if (includeThird.hasPendingBindings()) {
            return true;
        }
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's own flags, then runs each child's bindings in turn.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeThird);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeFirst);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeSecond);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // All three children receive the same lifecycle owner as the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        includeThird.setLifecycleOwner(lifecycleOwner);
        includeFirst.setLifecycleOwner(lifecycleOwner);
        includeSecond.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
