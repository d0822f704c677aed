/*
 * Binds a layout whose root, slot 0, is a SmartRefreshLayout that the superclass holds as
 * refreshLayout, so no separate root field is kept. mapBindings fills 20 slots: the root plus 19
 * ids, including a line chart at slot 8 and a list at slot 18. Every slot goes to the superclass
 * constructor. One dirty flag, read and written under the instance lock, tracks whether a rebind
 * is pending, and the rebind only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.view.BroLineChart;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataAnalysisBinding extends ChartDashboardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created by the declaration and filled in the static block below; field initializers and
     * static blocks run in textual order, so the map exists before the puts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvSuccessAmount, 1);
        sViewsWithIds.put(R.id.tvSuccessNum, 2);
        sViewsWithIds.put(R.id.tvSuccessNumMonth, 3);
        sViewsWithIds.put(R.id.tvSuccessAmountMonth, 4);
        sViewsWithIds.put(R.id.tvDataAnalysis, 5);
        sViewsWithIds.put(R.id.tvMonthAnalysis, 6);
        sViewsWithIds.put(R.id.tvBusiness, 7);
        sViewsWithIds.put(R.id.blcBusiness, 8);
        sViewsWithIds.put(R.id.llActivityAmount, 9);
        sViewsWithIds.put(R.id.llActivityAmountOne, 10);
        sViewsWithIds.put(R.id.tvActivityAmount, 11);
        sViewsWithIds.put(R.id.llCashRewardAmount, 12);
        sViewsWithIds.put(R.id.tvCashRewardAmount, 13);
        sViewsWithIds.put(R.id.llAccountMsg, 14);
        sViewsWithIds.put(R.id.tvAccountMsg, 15);
        sViewsWithIds.put(R.id.llMerUnBangDevTig, 16);
        sViewsWithIds.put(R.id.llExamineMove, 17);
        sViewsWithIds.put(R.id.lvExamineMove, 18);
        sViewsWithIds.put(R.id.llExamineMoveTig, 19);
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DataAnalysisBinding(DataBindingComponent bindingComponent, View view) {
        // 20 covers slot 0 for the root and slots 1 to 19 for the ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    public DataAnalysisBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Arguments follow the superclass parameter list, not slot order: the chart (slot 8) comes
        // first, then the slot 14 layout. The root (slot 0) sits among them as the refresh layout.
        super(bindingComponent, view, 0, (BroLineChart)bindings[8], (LinearLayout)bindings[14],
                (LinearLayout)bindings[9], (LinearLayout)bindings[10], (LinearLayout)bindings[12],
                (LinearLayout)bindings[17], (LinearLayout)bindings[19], (LinearLayout)bindings[16],
                (CommonLinerRecyclerView)bindings[18], (SmartRefreshLayout)bindings[0],
                (TextView)bindings[15], (TextView)bindings[11], (TextView)bindings[7],
                (TextView)bindings[13], (TextView)bindings[5], (TextView)bindings[6],
                (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2],
                (TextView)bindings[3]);
        // refreshLayout holds slot 0, the root, so this clears the root's inflation tag before
        // setRootTag attaches the binding.
        refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only clears the flag that hasPendingBindings checks.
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
        // Schedules a rebind; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
