/*
 * Binds a LinearLayout row that holds an inner LinearLayout and two TextViews, one named
 * tvAccountTypeNameTwo and one tvAmount. The constructor maps four slots by id, passes the three
 * inner views to TitledRowBinding and keeps the root here. There are no includes, variables or
 * observed fields, so the dirty flag is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;

public class TotalRevenueBinding2 extends TitledRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Inner views fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.llTotalRevenue, 1);
        sViewsWithIds.put(R.id.tvAccountTypeNameTwo, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TotalRevenueBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TotalRevenueBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order agree: inner layout 1, tvAccountTypeNameTwo 2,
        // tvAmount 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, clearing the flags completes the pass.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stays set until executeBindings resets it to zero.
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
