/*
 * Concrete binding for the statistics screen. mapBindings walks the root over 35 slots: slot 0 is
 * the root LinearLayout, and slots 1 to 34 go to HomeStatisticsBinding in field order. Each view's
 * tag is then cleared and the binding is attached to the root. With no variables, included layouts
 * or observed fields, its rebind cycle only sets and clears a dirty flag and never writes to a
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.albeza.agent_home.view.BroLineChart;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data tab.
 */
public class HomeStatisticsBindingImpl extends HomeStatisticsBinding {
    /**
     * The root view comes from slot 0 and is kept here because the base class declares no field
     * for it.
     */
    public final LinearLayout mboundView0;
    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is the root plus 34 views. The include table is null because this layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, null));
    }

    private HomeStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view actually found in its slot, or construction throws
        // ClassCastException. For example, slots 2 and 12 must hold BroLineChart views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (BroLineChart) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (SmartRefreshLayout) bindings[9]
                , (ShapeLinearLayout) bindings[10]
                , (ShapeLinearLayout) bindings[11]
                , (BroLineChart) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root and on all 34 views, so these tags are free for other
        // code.
        this.mboundView0.setTag(null);
        this.forecastLayoutIncom.setTag(null);
        this.incomeChart.setTag(null);
        this.layoutAgent.setTag(null);
        this.layoutOrg.setTag(null);
        this.llExamine.setTag(null);
        this.llIncome.setTag(null);
        this.llMachine.setTag(null);
        this.llTransaction.setTag(null);
        this.refreshLayout.setTag(null);
        this.shapeLLLeftData.setTag(null);
        this.shapeLLRightData.setTag(null);
        this.transChart.setTag(null);
        this.tvAgentCount.setTag(null);
        this.tvDeductTip.setTag(null);
        this.tvEachMerTransAmount.setTag(null);
        this.tvEachTransAmount.setTag(null);
        this.tvIncomeAmount.setTag(null);
        this.tvIncomeChartTitle.setTag(null);
        this.tvIncomeTitle.setTag(null);
        this.tvLeftData.setTag(null);
        this.tvMerCount.setTag(null);
        this.tvMerInAssessCount.setTag(null);
        this.tvMerStandardCount.setTag(null);
        this.tvMerSubsistCount.setTag(null);
        this.tvMerUnStandardCount.setTag(null);
        this.tvRightData.setTag(null);
        this.tvRightTitle.setTag(null);
        this.tvTransAmount.setTag(null);
        this.tvTransChartTitle.setTag(null);
        this.tvTransNum.setTag(null);
        this.tvTransactionStatus.setTag(null);
        this.txtPolicyName.setTag(null);
        this.txtSortName.setTag(null);
        this.txtTimeName.setTag(null);
        // Records this binding on the root so it can be found from the view. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is bit 0, the first bit above the zero local fields.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so nothing else needs checking.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass. No view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing, so setting a variable changes no view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field leads to a rebind.
        return false;
    }
}
