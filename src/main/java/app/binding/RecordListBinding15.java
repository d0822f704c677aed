/*
 * Binds a layout with a SmartRefreshLayout around a CommonLinerRecyclerView. mapBindings fills
 * three slots, the two inner views go to the superclass and the root LinearLayout stays here,
 * while the dirty flag only tracks a pending rebind.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class RecordListBinding15 extends BaseRefreshListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.albeza.agent_home.R.id.refreshLayout, 1);
        sViewsWithIds.put(cn.albeza.agent_home.R.id.lv_Record, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public RecordListBinding15(DataBindingComponent bindingComponent, View root) {
        // The 3 slots are the root, refreshLayout at 1 and lv_Record at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecordListBinding15(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list in slot 2 is passed before the refresh layout in slot 1, following the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (cn.albeza.lib_core.recadapter.CommonLinerRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is 0x1 because there are no observed local fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
