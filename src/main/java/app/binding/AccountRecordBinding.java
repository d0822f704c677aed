/*
 * Turns an inflated layout into typed view fields. The one-argument constructor has mapBindings
 * gather eight slots: the root at slot 0 and the seven ids from sViewsWithIds at slots 1 to 7. The
 * second constructor passes slots 1 to 7 to the superclass and keeps only the root here. A single
 * dirty flag, read and written under the instance lock, is set by invalidateAll and cleared by
 * executeBindings, which assigns no view values; hasPendingBindings reports whether it is set.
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

public class AccountRecordBinding extends ListHeaderBinding2 {

    /**
     * Null means the layout has no included layouts, so every slot is filled either from the root
     * or from an id in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopView, 1);
        sViewsWithIds.put(R.id.tvAccountRevenueTime, 2);
        sViewsWithIds.put(R.id.tvInAmount, 3);
        sViewsWithIds.put(R.id.tv_be_deducted, 4);
        sViewsWithIds.put(R.id.tvOutAmount, 5);
        sViewsWithIds.put(R.id.tvSubordinateReceivable, 6);
        sViewsWithIds.put(R.id.lvRecord, 7);
    }

    public final LinearLayout mRootLayout;
    /**
     * Starts as -1 with all bits set, but the constructor's call to invalidateAll replaces it with
     * 1 before construction finishes.
     */
    public long mDirtyFlags = -1L;

    public AccountRecordBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public AccountRecordBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // The 0 is the number of observed field slots, which agrees with onFieldChange always
        // returning false; the views are passed by parameter position, not by slot, so slot 7
        // comes second.
        super(bindingComponent, view, 0, (LinearLayout)bindings[1],
                (CommonLinerRecyclerView)bindings[7], (TextView)bindings[2], (TextView)bindings[4],
                (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[6]);
        mRootLayout = (LinearLayout)bindings[0];
        // Clears the binding tag that inflation left on the root; setRootTag then attaches this
        // binding to the view instead.
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here: any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
