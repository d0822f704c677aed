/*
 * Binds a layout whose root LinearLayout holds an included toolbar, a text view, a refresh layout,
 * a recycler list and a floating action button. The short constructor lets mapBindings collect the
 * views into a six-slot array. The long constructor hands them to the superclass, registers the
 * toolbar binding and marks everything dirty. After construction, mDirtyFlags changes only inside
 * synchronized blocks on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;

import app.lib.toolbar.ToolbarBinding;

import androidx.databinding.DataBindingComponent;

public class BandDeviceBinding extends SimpleListBinding
{

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor then replaces it with a single
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 0 is the root; its layout includes the toolbar layout, whose binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 to 5; the highest slot, 5, plus one gives the size 6 used
        // by IncludedLayouts and mapBindings.
        sViewsWithIds.put(R.id.tvTransactionType, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.lvBandDev, 4);
        sViewsWithIds.put(R.id.go_up, 5);
    }

    public BandDeviceBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // clears the dirty flags and runs the included binding
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // true while this or the included binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks this and the included binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
                toolbarBinding.invalidateAll();
        requestRebind();
    }

    public BandDeviceBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 5, the go_up view,
        // goes first and must be a FloatingActionButton, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // This is assigned before the closing invalidateAll() call, which calls toolbarBinding.invalidateAll().
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Routes the toolbar binding's rebind requests through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
