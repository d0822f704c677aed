/*
 * Binds a transaction list screen: a root LinearLayout, a RelativeLayout, an included toolbar, an
 * included checkbox layout, a transaction type TextView, a SmartRefreshLayout, a list and a
 * floating button. mapBindings fills eight slots from the static tables and the three-argument
 * constructor forwards them to the base class by parameter order. Both included bindings are
 * children, so lifecycle, invalidation, execution and pending checks run on this binding and then
 * on toolbar and listHeader.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class TransactionListBinding extends FabRefreshListBinding {

    /**
     * Eight slots: root 0, RelativeLayout 1, toolbar binding 2, checkbox binding 3, then
     * tvTransactionType, refreshLayout, lvRecord and go_up at 4 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout rootLayout;
    // Non-zero while bindings are still pending
    public long dirtyFlags = -1L;

    public TransactionListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    public TransactionListBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // 2 local fields, one per included layout; e.g. tvTransactionType in slot 4 is the last
        // argument, cast to TextView.
        super(bindingComponent, view, 2, (FloatingActionButton) objArray[7], (ShapeButtonFormBinding) objArray[3], (CommonLinerRecyclerView) objArray[6], (SmartRefreshLayout) objArray[5], (RelativeLayout) objArray[1], (ToolbarBinding) objArray[2], (TextView) objArray[4]);
        setContainedBinding(this.listHeader);
        this.rootLayout = (LinearLayout) objArray[0];
        this.rootLayout.setTag(null);
        // emptyLayout holds slot 1, a view found by tag rather than by id, so that tag is cleared
        // here.
        this.emptyLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared first so that an invalidation raised while the children execute sets the
            // flags again.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.listHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are asked afterwards, outside it.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is bit 2, the bit after local field bits 0 and 1.
            dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.listHeader.invalidateAll();
        requestRebind();
    }

    // Included layouts and the slot of each id-bearing view in the bindings array
    static {

        // Index 0 places the toolbar include inside the root, and its binding in slot 2.
        includes.setIncludes(0, new String[]{"lib_core_layout_toolbar"}, new int[]{2}, new int[]{cn.albeza.lib_core.R.layout.lib_core_layout_toolbar});
        // Index 1 places the checkbox include inside the RelativeLayout of slot 1, and its binding
        // in slot 3.
        includes.setIncludes(1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{3}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTransactionType, 4);
        viewIds.put(R.id.refreshLayout, 5);
        viewIds.put(R.id.lvRecord, 6);
        viewIds.put(R.id.go_up, 7);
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
