/*
 * Binds a list screen whose root LinearLayout holds a count text (tvDevCount), a
 * SmartRefreshLayout, a list view and a FloatingActionButton. Five slots are mapped by id, and the
 * four child views go to RefreshListBindingBase. There are no includes, variables or observed
 * fields, so only the dirty flag changes between passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordListBinding10 extends RefreshListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDevCount, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.lvRecord, 3);
        sViewsWithIds.put(R.id.go_up, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public RecordListBinding10(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RecordListBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in alphabetical order of the ids (go_up, lvRecord, refreshLayout, tvDevCount),
        // hence indices 4, 3, 2 and 1.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (CommonLinerRecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there are no expressions and no child
            // bindings.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since zero local field slots are declared.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
