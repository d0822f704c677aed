package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

/**
 * Binding with one included layout, held as listHeader. Binding passes, dirty checks and the
 * lifecycle owner are passed on to it.
 */
public class DeviceRecordBinding extends FabRefreshSimpleBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // The size 7 must equal the slot count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The layout included inside the view in slot 1 is bound into slot 2 and read back as a
        // ShapeButtonFormBinding.
        includedLayouts.setIncludes(
            1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{2}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvDevCount, 3);
        viewsWithIds.put(R.id.refreshLayout, 4);
        viewsWithIds.put(R.id.lvRecord, 5);
        viewsWithIds.put(R.id.go_up, 6);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public DeviceRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public DeviceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Third argument 1 makes invalidateAll() use 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (ShapeButtonFormBinding) bindings[2]
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers listHeader as contained by this binding.
        setContainedBinding(this.listHeader);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 are not in viewsWithIds. Their tags are reset to null once the views are
        // held.
        this.rootLayout.setTag(null);
        this.screenLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding has its own lifecycle owner and gets it only from this call.
        super.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
    }

    // Clears the dirty flags and binds the included layout.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        {
            // Runs after the lock is released, so this object's lock is never held while the
            // included binding executes.
            ViewDataBinding.executeBindingsOn(listHeader);
        }
    }

    // True while any dirty flag is set here or in the included layout.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        {
            // Queried after this lock is released, so the two locks are never held at once.
            if (listHeader.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    // Sets all dirty flags here and in the included layout, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included layout is invalidated before requestRebind() runs here.
        listHeader.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
