/*
 * Abstract holder for a rate page's views: three CommonLinerRecyclerView lists, three
 * ShapeLinearLayout sections and two TextView labels. The constructor hands the binding component,
 * root and local field count to ViewDataBinding. It keeps each view in a public final field for
 * callers to use directly, and it keeps no flags and runs no bindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Merchant rate page: transaction, service and brand fee lists.
 */
public abstract class ThreeListBindingBase extends ViewDataBinding {
    public final CommonLinerRecyclerView lvBrandServiceFee;
    public final CommonLinerRecyclerView lvServiceTypeList;
    public final CommonLinerRecyclerView listTransactionType;
    public final ShapeLinearLayout shapellBrandServiceFeeRoot;
    public final ShapeLinearLayout shapellMerFreeIndex;
    public final ShapeLinearLayout shapellMerServiceIndex;
    public final TextView txtServiceType;
    public final TextView txtTransactionType;

    /**
     * A concrete subclass must pass the views in this order. The three lists share one type and
     * the three sections share another, so a swap still compiles and binds the wrong view.
     */
    public ThreeListBindingBase(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView lvBrandServiceFee
            , CommonLinerRecyclerView lvServiceTypeList
            , CommonLinerRecyclerView listTransactionType
            , ShapeLinearLayout shapellBrandServiceFeeRoot
            , ShapeLinearLayout shapellMerFreeIndex
            , ShapeLinearLayout shapellMerServiceIndex
            , TextView txtServiceType
            , TextView txtTransactionType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lvBrandServiceFee = lvBrandServiceFee;
        this.lvServiceTypeList = lvServiceTypeList;
        this.listTransactionType = listTransactionType;
        this.shapellBrandServiceFeeRoot = shapellBrandServiceFeeRoot;
        this.shapellMerFreeIndex = shapellMerFreeIndex;
        this.shapellMerServiceIndex = shapellMerServiceIndex;
        this.txtServiceType = txtServiceType;
        this.txtTransactionType = txtTransactionType;
    }
}
