/*
 * Binds a form screen that includes a toolbar (slot 1) and a two-button bar (slot 2) inside the
 * root, plus ten id'd views at slots 3 to 12. mapBindings fills 13 slots. The button bar and the
 * ten views go to the superclass, while the toolbar binding and root linear layout are held here.
 * Every rebind, pending check, invalidation and lifecycle owner change is repeated on both
 * included bindings, so they stay in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

public class PolicyEditBinding extends SummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 13 matches the slot count. Both includes are children of slot 0, and the name and
        // resource-id arrays line up with target slots 1 and 2 by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar", "agent_home_bottom_two_btn_layout"}, new int[]{1, 2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar, cn.albeza.agent_home.R.layout.agent_home_bottom_two_btn_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAgentName, 3);
        sViewsWithIds.put(R.id.txtAgentName, 4);
        sViewsWithIds.put(R.id.llOragen, 5);
        sViewsWithIds.put(R.id.tvOragen, 6);
        sViewsWithIds.put(R.id.llMarketPolicy, 7);
        sViewsWithIds.put(R.id.tvMarketPolicy, 8);
        sViewsWithIds.put(R.id.llProduct, 9);
        sViewsWithIds.put(R.id.tvProduct, 10);
        sViewsWithIds.put(R.id.txtStartDate, 11);
        sViewsWithIds.put(R.id.txtEndDate, 12);
    }
    public final LinearLayout mRootLayout;
    /**
     * Holds slot 1, the included toolbar, which the superclass does not receive.
     */
    public final ToolbarBinding mToolbarBinding;
    public long mDirtyFlags = -1L;

    public PolicyEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    public PolicyEditBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 1 gives the superclass one field slot; slot 2, the included button bar, is cast to
        // AbstractBottomButtonsBinding and stored as titleBar.
        super(bindingComponent, view, 1, (AbstractBottomButtonsBinding)bindings[2],
                (LinearLayout)bindings[3], (LinearLayout)bindings[7], (LinearLayout)bindings[5], (LinearLayout)bindings[9],
                (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[10],
                (TextView)bindings[4], (TextView)bindings[12], (TextView)bindings[11]);
        // titleBar exists only once super has returned, so it is registered as contained here.
        setContainedBinding(titleBar);
        mToolbarBinding = (ToolbarBinding)bindings[1];
        setContainedBinding(mToolbarBinding);
        mRootLayout = (LinearLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Placed after mToolbarBinding is assigned, because invalidateAll dereferences it and
        // would throw a NullPointerException earlier.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // After clearing this flag, pending work runs in the toolbar and then in the button bar.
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
        // Checks this flag, then the toolbar, then the button bar, returning at the first one
        // pending.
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
            // The value 2 leaves bit 0 for the field slot given to the superclass; the included
            // bindings are invalidated as well.
            mDirtyFlags = 2L;
        }
        mToolbarBinding.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then both included bindings receive the same
        // one.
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
