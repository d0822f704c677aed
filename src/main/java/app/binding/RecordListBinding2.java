/*
 * Binds a refreshable record list whose root LinearLayout holds a layout in slot 1, which in turn
 * contains an include in slot 2. Four id-mapped views fill slots 3 to 6. The constructor casts the
 * seven slots into the parent's order, registers the include as the toolbar child, and clears the
 * tags of the root and emptyLayout. Every later call handles mDirtyFlags under the lock, then
 * passes the call on to toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class RecordListBinding2 extends FabRefreshBinding {


    public static final ViewDataBinding.IncludedLayouts _sIncludes;
    public static final SparseIntArray _sViews;

    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public RecordListBinding2(DataBindingComponent component, View view) {
        // 7 slots: the root, the tagged layout in slot 1, the include in slot 2, and the ids in
        // slots 3 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, _sIncludes, _sViews));
    }
    public RecordListBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the observed-field count, so invalidateAll() sets 0x2. Each cast must match the layout's
        // view type.
        super(component,  view, 1
            , (FloatingActionButton) bindings[6]
            , (ShapeButtonFormBinding)bindings[2]
            , (CommonLinerRecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Registers the include as a child so that executeBindings(), hasPendingBindings() and invalidateAll() can reach it through toolbar.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // emptyLayout is an inherited field whose tag is cleared like the root's; this line relies
        // on super() having already run.
        this.emptyLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Cleared before toolbar binds, so an invalidation that arrives meanwhile stays
                // pending.
                mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include alone is enough to make the whole binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    static {
        _sIncludes = new ViewDataBinding.IncludedLayouts(7);
        ViewDataBinding.IncludedLayouts includes = _sIncludes;
        // Index 1 rather than 0, because the include sits inside the slot-1 layout rather than
        // directly in the root; it takes slot 2.
        includes.setIncludes(1, new String[]{"agent_home_bottom_checkbox_layout"}, new int[]{2}, new int[]{R.layout.agent_home_bottom_checkbox_layout});
        // Slots 0 to 2 are absent here because they are found by tag, not by id.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.tvTransactionType, 3);
        _sViews.put(R.id.refreshLayout, 4);
        _sViews.put(R.id.lvRecord, 5);
        _sViews.put(R.id.go_up, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
