/*
 * Binds a policy list screen: a root LinearLayout with an included toolbar, an included bottom
 * button bar and a RecyclerView. The bottom bar and the recycler go to RecyclerHeaderBindingBase,
 * while the toolbar binding is kept in this class. Both included bindings are registered as
 * contained. Lifecycle owner, invalidation, pending checks and binding passes reach both of them,
 * the toolbar first.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;

public class SetPolicyBinding extends RecyclerHeaderBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, toolbar 1 and bottom bar 2 both included in the root, and the
        // recycler view 3 found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"lib_core_layout_toolbar", "agent_home_bottom_btn_layout"}
            , new int[] {1, 2}
            , new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, R.layout.agent_home_bottom_btn_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSetPolicyList, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final ToolbarBinding includedToolbarBinding;
    public final LinearLayout rootLayout;

    public SetPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SetPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot. Only the bottom bar and the recycler go to the superclass; slot 1
        // is picked up just below.
        super(bindingComponent, root, 1
            , (BottomBtnLayoutBinding) bindings[2]
            , (RecyclerView) bindings[3]
            );
        setContainedBinding(this.bottomBtnLayout);
        this.includedToolbarBinding = (ToolbarBinding) bindings[1];
        // The toolbar is registered as contained right after it is stored, so this binding becomes
        // its parent.
        setContainedBinding(this.includedToolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is held here and the bottom bar by the superclass; both get the same owner.
        includedToolbarBinding.setLifecycleOwner(lifecycleOwner);
        bottomBtnLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Included bindings run in the same order they are invalidated, toolbar before bottom bar.
        executeBindingsOn(includedToolbarBinding);
        executeBindingsOn(bottomBtnLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, above the single local field slot.
                mDirtyFlags = 0x2L;
        }
        includedToolbarBinding.invalidateAll();
        bottomBtnLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only when this binding's own flags are already zero.
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBtnLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
