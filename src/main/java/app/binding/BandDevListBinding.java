/*
 * Binds a vertical layout made of an included toolbar, a refresh container and a list, handing the
 * mapped views to RecyclerRefreshBinding2 and keeping the toolbar binding as a contained child.
 * The constructor maps the view tree into a four-slot array, links the child, tags the root and
 * marks everything dirty. After that, each invalidate, pending check, lifecycle owner change and
 * execute on this binding is forwarded to the toolbar binding. The layout has no variables or
 * observed fields of its own, so mDirtyFlags starts at -1, becomes 1 after invalidateAll and 0
 * after executeBindings.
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
import app.lib.toolbar.ToolbarBinding;

public class BandDevListBinding extends RecyclerRefreshBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 holds the toolbar include in slot 1, and the two id-mapped views take
        // slots 2 and 3, so four slots are needed in total.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{1}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.lvBandDev, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarLayout;
    public long mDirtyFlags = -1;

    public BandDevListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BandDevListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        this.toolbarLayout = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's containing binding, so the child's rebind
        // requests run through this binding.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field the rebind reads is already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: a pending toolbar update also counts as pending for this
        // binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, and then the toolbar runs its own pending bindings.
        executeBindingsOn(toolbarLayout);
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
