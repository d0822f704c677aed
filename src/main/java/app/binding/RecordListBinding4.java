package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for a layout with an included toolbar, a refresh container and a list.
 */
public class RecordListBinding4 extends RecyclerRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot count 4 must equal the count passed to mapBindings and exceed every slot used
        // (0 to 3).
        sIncludes = new IncludedLayouts(4);
        // The toolbar is included under the view in slot 0 and its binding lands in slot 1, so the
        // id slots start at 2.
        sIncludes.setIncludes(0,
                new String[]{"lib_core_layout_toolbar"},
                new int[]{1},
                new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.refreshLayout, 2);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lv_Record, 3);
    }
    /**
     * All bits start set, so the binding stays pending until the first executeBindings().
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public RecordListBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RecordListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // RecyclerRefreshBinding takes the list first and the refresh layout second, so slot 3
        // comes before slot 2 here.
        super(bindingComponent, root, 0
                , (CommonLinerRecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        // Must be assigned before invalidateAll() runs at the end of the constructor, because invalidateAll() calls
        // toolbar.invalidateAll().
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding and receives the owner only through this call.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and runs the included toolbar's bindings.
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar runs, so an invalidation arriving
            // meanwhile is kept.
            mDirtyFlags = 0x0L;
        }
        // Runs outside the lock, so the toolbar's work never holds this binding's monitor.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // Reports whether this binding or the included toolbar still has pending work.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the toolbar reports on its own state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the toolbar, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so the next executeBindings() has work for it too.
        toolbar.invalidateAll();
        requestRebind();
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
