/*
 * Holds final references to the thirty-four views of a statistics screen: seven LinearLayouts, two
 * BroLineChart views, one SmartRefreshLayout, two ShapeLinearLayouts and twenty-two TextViews. The
 * constructor stores each view exactly as passed. HomeStatisticsBindingImpl supplies the views
 * from its binding slots 1 to 34 in the same order. No variables are declared, so any content in
 * these views must be set by code that holds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.BroLineChart;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data tab: income and transaction charts, merchant and agent counts, and their filters.
 */
public abstract class HomeStatisticsBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of name, and the constructor and slots follow that
     * order. This field comes from slot 1, and each later field takes the next slot, so inserting
     * a view would shift every later slot index in HomeStatisticsBindingImpl.
     */
    public final LinearLayout forecastLayoutIncom;
    /**
     * incomeChart (slot 2) and transChart (slot 12) are the only BroLineChart fields.
     */
    public final BroLineChart incomeChart;
    public final LinearLayout layoutAgent;
    public final LinearLayout layoutOrg;
    public final LinearLayout llExamine;
    public final LinearLayout llIncome;
    public final LinearLayout llMachine;
    public final LinearLayout llTransaction;
    /**
     * The only SmartRefreshLayout, the pull-to-refresh container from the SmartRefreshLayout
     * library. It is taken from slot 9.
     */
    public final SmartRefreshLayout refreshLayout;
    /**
     * shapeLLLeftData and shapeLLRightData, from slots 10 and 11, are the only ShapeLinearLayout
     * fields. They have the same type, so the slot order alone keeps them apart.
     */
    public final ShapeLinearLayout shapeLLLeftData;
    public final ShapeLinearLayout shapeLLRightData;
    public final BroLineChart transChart;
    /**
     * The TextViews run from tvAgentCount at slot 13 to txtTimeName at slot 34.
     */
    public final TextView tvAgentCount;
    public final TextView tvDeductTip;
    public final TextView tvEachMerTransAmount;
    public final TextView tvEachTransAmount;
    public final TextView tvIncomeAmount;
    public final TextView tvIncomeChartTitle;
    public final TextView tvIncomeTitle;
    public final TextView tvLeftData;
    public final TextView tvMerCount;
    public final TextView tvMerInAssessCount;
    public final TextView tvMerStandardCount;
    public final TextView tvMerSubsistCount;
    public final TextView tvMerUnStandardCount;
    public final TextView tvRightData;
    public final TextView tvRightTitle;
    public final TextView tvTransAmount;
    public final TextView tvTransChartTitle;
    public final TextView tvTransNum;
    public final TextView tvTransactionStatus;
    public final TextView txtPolicyName;
    public final TextView txtSortName;
    public final TextView txtTimeName;

    /**
     * Stores every argument unchanged, with no null checks. localFieldCount goes straight to
     * ViewDataBinding, and HomeStatisticsBindingImpl passes 0. Many neighbouring parameters share
     * a type. A swapped pair such as tvLeftData and tvRightData would still compile but would put
     * each view in the other's field, so the argument order has to match the subclass's casts
     * exactly.
     */
    public HomeStatisticsBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout forecastLayoutIncom
            , BroLineChart incomeChart
            , LinearLayout layoutAgent
            , LinearLayout layoutOrg
            , LinearLayout llExamine
            , LinearLayout llIncome
            , LinearLayout llMachine
            , LinearLayout llTransaction
            , SmartRefreshLayout refreshLayout
            , ShapeLinearLayout shapeLLLeftData
            , ShapeLinearLayout shapeLLRightData
            , BroLineChart transChart
            , TextView tvAgentCount
            , TextView tvDeductTip
            , TextView tvEachMerTransAmount
            , TextView tvEachTransAmount
            , TextView tvIncomeAmount
            , TextView tvIncomeChartTitle
            , TextView tvIncomeTitle
            , TextView tvLeftData
            , TextView tvMerCount
            , TextView tvMerInAssessCount
            , TextView tvMerStandardCount
            , TextView tvMerSubsistCount
            , TextView tvMerUnStandardCount
            , TextView tvRightData
            , TextView tvRightTitle
            , TextView tvTransAmount
            , TextView tvTransChartTitle
            , TextView tvTransNum
            , TextView tvTransactionStatus
            , TextView txtPolicyName
            , TextView txtSortName
            , TextView txtTimeName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.forecastLayoutIncom = forecastLayoutIncom;
        this.incomeChart = incomeChart;
        this.layoutAgent = layoutAgent;
        this.layoutOrg = layoutOrg;
        this.llExamine = llExamine;
        this.llIncome = llIncome;
        this.llMachine = llMachine;
        this.llTransaction = llTransaction;
        this.refreshLayout = refreshLayout;
        this.shapeLLLeftData = shapeLLLeftData;
        this.shapeLLRightData = shapeLLRightData;
        this.transChart = transChart;
        this.tvAgentCount = tvAgentCount;
        this.tvDeductTip = tvDeductTip;
        this.tvEachMerTransAmount = tvEachMerTransAmount;
        this.tvEachTransAmount = tvEachTransAmount;
        this.tvIncomeAmount = tvIncomeAmount;
        this.tvIncomeChartTitle = tvIncomeChartTitle;
        this.tvIncomeTitle = tvIncomeTitle;
        this.tvLeftData = tvLeftData;
        this.tvMerCount = tvMerCount;
        this.tvMerInAssessCount = tvMerInAssessCount;
        this.tvMerStandardCount = tvMerStandardCount;
        this.tvMerSubsistCount = tvMerSubsistCount;
        this.tvMerUnStandardCount = tvMerUnStandardCount;
        this.tvRightData = tvRightData;
        this.tvRightTitle = tvRightTitle;
        this.tvTransAmount = tvTransAmount;
        this.tvTransChartTitle = tvTransChartTitle;
        this.tvTransNum = tvTransNum;
        this.tvTransactionStatus = tvTransactionStatus;
        this.txtPolicyName = txtPolicyName;
        this.txtSortName = txtSortName;
        this.txtTimeName = txtTimeName;
    }
}
