/*
 * Abstract base that holds the views of a form: three LinearLayouts, a CommonLinerRecyclerView,
 * two EditTexts and six TextViews. Each one is passed in through the constructor and kept in a
 * final public field. It adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class EditFormBinding4 extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final EditText amountInput;
    public final TextView feeLabel;
    public final CommonLinerRecyclerView recyclerView;
    public final LinearLayout middleLayout;
    public final TextView percentLabel;
    public final TextView profitLabel;
    public final TextView subtitleLabel;
    public final TextView hintLabel;
    public final EditText valueInput;
    public final LinearLayout topLayout;
    public final LinearLayout layoutRoot;
    public final TextView titleLabel;

    public EditFormBinding4(Object bindingContext, View root, int id,
                            LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout,
                            CommonLinerRecyclerView recyclerView, EditText amountInput, TextView feeLabel, EditText valueInput,
                            TextView profitLabel, TextView percentLabel, TextView hintLabel, TextView titleLabel, TextView subtitleLabel) {
        // The third argument is the number of observable fields that ViewDataBinding tracks,
        // whatever name it has here.
        super(bindingContext, root, id);

        this.topLayout = topLayout;
        // layoutRoot is a second name for topLayout, not a separate view, so both fields always
        // hold the same LinearLayout.
        this.layoutRoot = this.topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;

        this.recyclerView = recyclerView;
        this.amountInput = amountInput;
        this.feeLabel = feeLabel;
        this.valueInput = valueInput;
        this.profitLabel = profitLabel;
        this.percentLabel = percentLabel;
        this.hintLabel = hintLabel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }
}
