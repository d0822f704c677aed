/*
 * Binds a list screen that includes a checkbox layout inside a nested RelativeLayout rather than
 * inside the root. mapBindings fills seven slots: the root at 0, the RelativeLayout at 1, the
 * included binding at 2, and four id'd views at 3 to 6. All but the root go to the superclass,
 * where the included binding is emptyState and the RelativeLayout is rootLayout. The dirty flag,
 * rebinds, pending checks and the lifecycle owner are each also applied to emptyState.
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

public class DeviceRecordBinding2 extends FabListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument, 1, places the include inside the view at slot 1, not the root; the
        // included binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{2}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevCount, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.lvRecord, 5);
        sViewsWithIds.put(R.id.go_up, 6);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mRootLayout;

    public DeviceRecordBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public DeviceRecordBinding2(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 1 reserves one field slot in the superclass; slot 2 is cast to
        // ShapeButtonFormBinding, the included checkbox layout.
        super(bindingComponent, view, 1, (FloatingActionButton)bindings[6],
                (ShapeButtonFormBinding)bindings[2], (CommonLinerRecyclerView)bindings[5], (SmartRefreshLayout)bindings[4],
                (RelativeLayout)bindings[1], (TextView)bindings[3]);
        // emptyState is assigned by super, so registering it as a contained binding has to come
        // after that call.
        setContainedBinding(emptyState);
        mRootLayout = (LinearLayout)bindings[0];
        mRootLayout.setTag(null);
        // Slot 1 has no entry in sViewsWithIds and is reached through its tag, since it holds an
        // include; that tag is cleared here, as the root's is above.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work once this binding's flag is clear.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this flag or the included binding has work queued.
        if(emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 rather than 1, keeping the lowest bit for the single field slot given to the
            // superclass.
            mDirtyFlags = 2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes the same lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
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
