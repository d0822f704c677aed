/*
 * Binds a list screen made of a text view, a refresh container with a list, a floating action
 * button, and a RelativeLayout container whose included bottom checkbox bar has its own
 * ShapeButtonFormBinding. The constructor maps seven slots, hands the views to
 * RefreshRecyclerBinding, registers the included bar as a contained child and schedules the first
 * rebind. Each later invalidate, pending check, lifecycle owner change and execute is forwarded to
 * includedBar, which keeps parent and bar in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class DevCountListBinding extends RefreshRecyclerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the RelativeLayout container, holds the bottom checkbox include in slot 2. With
        // the root in slot 0 and four ids in slots 3 to 6, seven slots are needed.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{2}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevCount, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.lvRecord, 5);
        sViewsWithIds.put(R.id.go_up, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public DevCountListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DevCountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable field slot, which matches the 2 that
        // invalidateAll writes below.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (ShapeButtonFormBinding) bindings[2]
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // includedBar is read after super returns. Making this binding its containing binding
        // routes the bar's rebind requests through this binding.
        setContainedBinding(this.includedBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both the root and the container have their plain tags cleared after mapping.
        this.container.setTag(null);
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
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above the single field slot passed to super. Any non-zero
            // value means a rebind is pending.
            mDirtyFlags = 2;
        }
        // Marks the bar dirty as well, so that one scheduled rebind refreshes both bindings.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar observes with the same lifecycle owner as its parent.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the bar executes its own pending bindings.
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, since there is no variable field to
        // hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
