/*
 * Binds a summary screen with two lists. Seven id-mapped views fill slots 1 to 7 and go to the
 * parent: a SmartRefreshLayout, two CommonLinerRecyclerViews, a plain View and three TextViews.
 * The root LinearLayout stays here. There are no includes or observed fields, so invalidateAll()
 * sets mDirtyFlags to 0x1 and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.databinding.DataBindingComponent;

public class RecordSummaryBinding2 extends DualListRefreshBinding {

    public static final ViewDataBinding.IncludedLayouts _sIncludes = null;
    public static final SparseIntArray _sViews;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RecordSummaryBinding2(DataBindingComponent component, View view) {
        // 8 slots: the root plus seven ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, _sIncludes, _sViews));
    }
    public RecordSummaryBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields. The plain View in slot 5 is cast only to View, so any view type
        // there passes the cast.
        super(component,  view, 0
            , (CommonLinerRecyclerView) bindings[4]
            , (CommonLinerRecyclerView) bindings[6]
            , (View) bindings[5]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Only clears the flag; no view is written.
                mDirtyFlags = 0L;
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

    static {
        // Slot numbers must equal the indices cast in the constructor; for example, refreshLayout
        // in slot 1 is the fourth view argument.
        _sViews = new SparseIntArray();
        _sViews.put(R.id.refreshLayout, 1);
        _sViews.put(R.id.tvDateName, 2);
        _sViews.put(R.id.tvAmount, 3);
        _sViews.put(R.id.lvRecordSummary, 4);
        _sViews.put(R.id.myViewLine, 5);
        _sViews.put(R.id.lvRecordUnSummary, 6);
        _sViews.put(R.id.tvNotAboutData, 7);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always reports no change.
        return false;
    }
}
