/*
 * Stores the nine text views of a row layout in public final fields so callers can reach each one
 * by name. A concrete subclass maps the views and calls this constructor. The constructor forwards
 * the binding component, root and observed-field count to ViewDataBinding and then assigns the
 * views. Nothing here sets text or reacts to changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Withdrawal order row: nine texts.
 */
public abstract class NineTextBindingBase extends ViewDataBinding {
    public final TextView tvAccountNo;
    public final TextView tvActualAmount;
    public final TextView tvActualTime;
    public final TextView tvCreatorName;
    public final TextView tvExtractionFee;
    public final TextView tvExtractionOrderNo;
    public final TextView tvExtractionStatus;
    public final TextView tvTixianAmount;
    public final TextView tvUserAccountType;

    /**
     * All nine parameters share the TextView type, so swapping two arguments still compiles but
     * puts a view behind the wrong field; callers must keep this exact order.
     */
    public NineTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView tvAccountNo
            , TextView tvActualAmount
            , TextView tvActualTime
            , TextView tvCreatorName
            , TextView tvExtractionFee
            , TextView tvExtractionOrderNo
            , TextView tvExtractionStatus
            , TextView tvTixianAmount
            , TextView tvUserAccountType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvAccountNo = tvAccountNo;
        this.tvActualAmount = tvActualAmount;
        this.tvActualTime = tvActualTime;
        this.tvCreatorName = tvCreatorName;
        this.tvExtractionFee = tvExtractionFee;
        this.tvExtractionOrderNo = tvExtractionOrderNo;
        this.tvExtractionStatus = tvExtractionStatus;
        this.tvTixianAmount = tvTixianAmount;
        this.tvUserAccountType = tvUserAccountType;
    }
}
