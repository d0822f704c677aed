/*
 * Holds a header block above a list: a LinearLayout, a CommonLinerRecyclerView and five TextViews.
 * Every view except the list also has a descriptive alias. For example, deductedAmountText and
 * textSecond are one object, so text set through either name shows on the same view. Seven
 * arguments fill thirteen fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    /**
     * Same LinearLayout as rootLayout, not a separate view.
     */
    public final LinearLayout footerLayout;
    public final CommonLinerRecyclerView recyclerView;
    public final TextView textFirst;
    public final TextView dateText;
    public final TextView textSecond;
    public final TextView deductedAmountText;
    public final TextView textThird;
    public final TextView inAmountText;
    public final TextView textFourth;
    public final TextView outAmountText;
    public final TextView textFifth;
    public final TextView receivableAmountText;

    /**
     * The position of the five TextView parameters fixes which alias each one gets: textFirst also
     * becomes dateText, and textFifth also becomes receivableAmountText.
     */
    public ListHeaderBinding2(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , CommonLinerRecyclerView recyclerView
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.footerLayout = this.rootLayout;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.dateText = this.textFirst;
        this.textSecond = textSecond;
        this.deductedAmountText = this.textSecond;
        this.textThird = textThird;
        this.inAmountText = this.textThird;
        this.textFourth = textFourth;
        this.outAmountText = this.textFourth;
        this.textFifth = textFifth;
        this.receivableAmountText = this.textFifth;
    }

}
