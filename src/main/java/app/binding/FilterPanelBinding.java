/*
 * Holds final references to the seven views of one merchant row: a CheckBox, a LinearLayout, a
 * ShapeLinearLayout and four TextViews. A concrete subclass finds these views and passes them to
 * the constructor, which stores each one exactly as given. It declares no variables of its own and
 * leaves root handling and rebinding to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Merchant row with a check box, brand service fee and policy texts.
 */
public abstract class FilterPanelBinding extends ViewDataBinding {
    public final CheckBox cbMerCheck;
    public final LinearLayout llBrandServiceFeeRoot;
    public final ShapeLinearLayout shapeLLChangePolicy;
    public final TextView tvBrandServiceFee;
    public final TextView tvChange;
    public final TextView tvMarketPolicy;
    public final TextView tvMerName;

    /**
     * The parameter order decides which view ends up in which field. Four parameters are
     * TextViews, so passing two of them in the wrong order would still compile but would swap
     * those fields. localFieldCount is passed straight to ViewDataBinding.
     */
    public FilterPanelBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox cbMerCheck
            , LinearLayout llBrandServiceFeeRoot
            , ShapeLinearLayout shapeLLChangePolicy
            , TextView tvBrandServiceFee
            , TextView tvChange
            , TextView tvMarketPolicy
            , TextView tvMerName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cbMerCheck = cbMerCheck;
        this.llBrandServiceFeeRoot = llBrandServiceFeeRoot;
        this.shapeLLChangePolicy = shapeLLChangePolicy;
        this.tvBrandServiceFee = tvBrandServiceFee;
        this.tvChange = tvChange;
        this.tvMarketPolicy = tvMarketPolicy;
        this.tvMerName = tvMerName;
    }
}
