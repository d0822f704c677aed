/*
 * Binds a record list screen: the root linear layout includes a toolbar and a drop-down header,
 * and holds a refresh layout, a list and a floating button found by id. The two-argument
 * constructor maps the root into 6 slots. The array constructor passes the button, the header
 * binding, the list, the refresh layout and the toolbar binding to RefreshFooterBinding.
 * setLifecycleOwner, executeBindings and invalidateAll reach both child bindings, while
 * hasPendingBindings asks them only when its own flag is clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordListBinding13 extends RefreshFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Six slots: the root at 0, the toolbar include at 1, the header include at 2 and
        // id-mapped views at 3 to 5; both includes sit directly in the root, so one setIncludes
        // call covers them.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"lib_core_layout_toolbar", "agent_home_view_drop_down_layout"}
                , new int[]{1, 2}
                , new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar,
                        R.layout.agent_home_view_drop_down_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.lv_Record, 4);
        sViewsWithIds.put(R.id.go_up, 5);
    }

    public RecordListBinding13(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    public RecordListBinding13(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // 2 is the local field count; the slots are passed in superclass parameter order, starting
        // with the button at slot 5.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[5]
                , (HeaderRowBinding) bindings[2]
                , (CommonLinerRecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (ToolbarBinding) bindings[1]
        );
        // Registering header and toolbar as contained lets their rebind requests go through this
        // binding; both registrations happen before invalidateAll invalidates them.
        setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the dirty flags and executes the included bindings.
     */
    @Override
    public void executeBindings() {
        // Clearing the flag under the lock first means an invalidation that arrives while the
        // children run leaves a nonzero flag for the next pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Execution order matches the order used in hasPendingBindings() and invalidateAll().
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.header);
    }

    /**
     * Reports whether this binding or one of the included bindings still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks everything dirty, invalidates the included bindings and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the value set here; hasPendingBindings treats any nonzero value as pending
            // until executeBindings resets it.
            mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        this.header.invalidateAll();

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
