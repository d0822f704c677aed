/*
 * Holds direct references to the views of a dashboard screen: a BroLineChart, seven LinearLayouts,
 * a CommonLinerRecyclerView inside a SmartRefreshLayout and ten TextViews. The abstract class only
 * stores what a subclass constructor passes in, and leaves binding work such as executeBindings to
 * ViewDataBinding and its subclasses. Every field is final and set exactly once in the
 * constructor, so no reference can be replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.BroLineChart;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ChartDashboardBinding extends ViewDataBinding {

    public final BroLineChart lineChart;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSixth;
    public final LinearLayout layoutSeventh;
    public final CommonLinerRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;

    /**
     * The ten TextView parameters share one type, so the compiler cannot catch two of them passed
     * in swapped order; each lands in the field with the same ordinal name, textFirst through
     * textTenth. The same holds for the seven LinearLayout parameters.
     */
    public ChartDashboardBinding(Object bindingComponent, View root, int localFieldCount
            , BroLineChart lineChart, LinearLayout layoutFirst
            , LinearLayout layoutSecond
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
            , LinearLayout layoutFifth
            , LinearLayout layoutSixth
            , LinearLayout layoutSeventh
            , CommonLinerRecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
            , TextView textEighth
            , TextView textNinth
            , TextView textTenth
    ) {
        // The base class gets bindingComponent, the root view and localFieldCount, the number of
        // observable fields it tracks. The view fields are assigned after this call because Java
        // requires the super call to come first.
        super(bindingComponent, root, localFieldCount);
        this.lineChart = lineChart;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
    }

}
