/*
 * Maps a six-slot device-list screen onto typed fields held by the superclass. The slots hold a
 * root LinearLayout, an included toolbar, a count TextView, a SmartRefreshLayout, a
 * CommonLinerRecyclerView and a FloatingActionButton. The toolbar binding is passed to super() and
 * then linked as a contained child. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach it after this binding's own flag. Nothing is
 * bound from variables; the binding carries views plus the toolbar's state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

import androidx.databinding.DataBindingComponent;

public class DeviceListBinding2 extends EmptyListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include takes slot 1 under the root in slot 0, and the four id'd views take
        // slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"lib_core_layout_toolbar"},
            new int[] {1},
            new int[] {cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevCount, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.lvRecord, 4);
        sViewsWithIds.put(R.id.go_up, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public DeviceListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DeviceListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in this order: FAB in slot 5, recycler in slot 4, refresh
        // layout in slot 3, toolbar in slot 1, count in slot 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (app.lib.toolbar.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mToolbar comes from super(). Linking it before invalidateAll means the toolbar's rebind
        // request goes through this binding.
        this.setContainedBinding(mToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one leading count, invalidateAll uses bit 0x2, and any non-zero value marks
                // a pass as due.
                mDirtyFlags = 0x2L;
        }

        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass makes this binding pending too.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes with the same lifecycle owner.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the toolbar binding.
        ViewDataBinding.executeBindingsOn(mToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and the result is true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
