/*
 * Binds a list screen made of a device-count text, a SmartRefreshLayout around a
 * CommonLinerRecyclerView, a floating button and an included bottom layout, all passed to the
 * superclass by slot. mapBindings fills seven slots from sIncludes and sViewsWithIds, and the
 * constructor registers the included binding as a child. The lifecycle, execute, pending and
 * invalidate methods each handle this binding's own dirty flag and then forward to that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DevListBinding extends RefreshRecyclerBinding2 {
    /**
     * Sized to the same seven slots that are passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 includes agent_home_bottom_checkbox_layout, and its binding lands in slot 2,
        // which the constructor casts to ShapeButtonFormBinding.
        sIncludes.setIncludes(1,
            new String[] {"agent_home_bottom_checkbox_layout"},
            new int[] {2},
            new int[] {R.layout.agent_home_bottom_checkbox_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevCount, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.lvRecord, 5);
        sViewsWithIds.put(R.id.go_up, 6);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    
    public DevListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Forwards the owner to the included bottomBar binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears this binding's flags and then runs the included binding's pending work, so one pass
     * over the parent also refreshes the bottom bar.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the bottom bar still has work, even when its own
        // flags are zero.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Marks the child dirty too before scheduling one rebind for the pair.
        bottomBar.invalidateAll();
        requestRebind();
    }

    // bindings holds the views and included bindings found by mapBindings, by index
    public DevListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[6], (ShapeButtonFormBinding) bindings[2],
                (CommonLinerRecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (RelativeLayout) bindings[1],
                (TextView) bindings[3]);
        // bottomBar is set by the superclass constructor, so it can only be registered as a
        // contained binding after super returns; invalidateAll must stay last because it calls
        // into bottomBar.
        setContainedBinding(bottomBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
