/*
 * Binds a screen that includes two other layouts, a toolbar at slot 1 and a two-button bar at slot
 * 2, both inside the root, plus four id'd views at slots 3 to 6. The second constructor passes the
 * bar and the four views to the superclass and holds the toolbar binding and root itself.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each also act on both
 * included bindings, so the included layouts follow this binding through each step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class AutoAdjustListBinding extends RecyclerFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 7 to match the slot count. setIncludes(0, ...) puts both includes inside the root
        // (slot 0), pairing layout names and resource ids by position, so the toolbar goes to slot
        // 1 and the button bar to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_two_btn_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtUserType, 3);
        sViewsWithIds.put(R.id.txtRangeType, 4);
        sViewsWithIds.put(R.id.rvAutoAdjustList, 5);
        sViewsWithIds.put(R.id.tvTipMsg, 6);
    }

    public final LinearLayout mRootLayout;
    public final ToolbarBinding mToolbarBinding;
    public long mDirtyFlags = -1L;

    public AutoAdjustListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public AutoAdjustListBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 1 gives the superclass one field slot, which is why invalidateAll sets 2 here rather
        // than 1.
        super(bindingComponent, view, 1, (AbstractBottomButtonsBinding)bindings[2],
                (RecyclerView)bindings[5], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[3]);
        // titleBar is a superclass field filled by super, so it can only be registered as
        // contained after that call returns.
        setContainedBinding(titleBar);
        mToolbarBinding = (ToolbarBinding)bindings[1];
        setContainedBinding(mToolbarBinding);
        mRootLayout = (LinearLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Must follow the assignment of mToolbarBinding, because invalidateAll calls
        // mToolbarBinding.invalidateAll() and would fail on a null field.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's flag is cleared, so any pending work in the toolbar and then
        // the button bar is carried out during the same pass.
        executeBindingsOn(mToolbarBinding);
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // Stops at the first binding with pending work: this one, then the toolbar, then the
        // button bar.
        if(mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if(titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 2, while screens with no field slot use 1, which leaves the lowest bit to the
            // one slot given to the superclass.
            mDirtyFlags = 2L;
        }
        mToolbarBinding.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings too, so all three bindings share the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
