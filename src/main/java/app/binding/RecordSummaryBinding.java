/*
 * Binds a summary screen held in a LinearLayout. It contains a refresh layout, a date label, an
 * amount row, two record lists split by a line view, and a no-data text. The eight ids fill slots
 * 1 to 8 of a 9-slot array. With no includes or variables, the only state is the dirty flag shared
 * by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecordSummaryBinding extends DualListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set at first, so hasPendingBindings returns true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.tvDateName, 2);
        sViewsWithIds.put(R.id.rlAmount, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.lvRecordSummary, 5);
        sViewsWithIds.put(R.id.myViewLine, 6);
        sViewsWithIds.put(R.id.lvRecordUnSummary, 7);
        sViewsWithIds.put(R.id.tvNotAboutData, 8);
    }

    public RecordSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecordSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two record lists from slots 5 and 7 share a type, as do the three TextViews from 4,
        // 2 and 8. Their order must match the parent's parameters, or the lists and texts swap
        // fields without any cast error.
        super(bindingComponent, root, 0
            , (CommonLinerRecyclerView) bindings[5]
            , (CommonLinerRecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
