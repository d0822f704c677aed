/*
 * Holds the trade-filter layout's views as public final fields, so a screen can read inputs and
 * set option texts without findViewById. The constructor stores each argument into the field of
 * the same name, once. There is no bound variable or setter, so all data moves through these view
 * references. layoutBottom stands apart: it is a nested binding rather than a View.
 */
package app.base.home.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.AbstractBottomButtonsBinding;

/**
 * Trade filter page: text inputs, option rows and a reset/confirm bar.
 */
public abstract class TradeFilterOptionChoseActBinding extends ViewDataBinding {
    /**
     * The only EditText fields; every other entry is a LinearLayout, a TextView or the nested
     * bottom binding.
     */
    public final EditText etDeviceSn;
    public final EditText etMerchantItem;
    public final EditText etTransOrderNo;
    public final EditText etUserId;
    /**
     * Whole rows are typed as LinearLayout, so a row can be shown or hidden through a single view.
     */
    public final LinearLayout layoutActivityTransFlag;
    public final LinearLayout layoutAgentLevelOne;
    public final LinearLayout layoutAgentLevelOneExtra;
    /**
     * Typed as a binding rather than a View, so the bar's views are reached through its own
     * fields.
     */
    public final AbstractBottomButtonsBinding layoutBottom;
    public final LinearLayout layoutOrderSign;
    public final LinearLayout layoutPayMethod;
    public final LinearLayout layoutPayTypeParent;
    public final LinearLayout layoutPremiumFee;
    public final LinearLayout layoutProduct;
    public final LinearLayout layoutSettleStatus;
    public final LinearLayout layoutSettleType;
    public final LinearLayout layoutTransStatus;
    /**
     * TextView fields, kept separate from the row containers above, so a value can be set without
     * touching the row's visibility.
     */
    public final TextView tvActivityTransFlag;
    public final TextView tvAddFlowFeeFlag;
    public final TextView tvAddPremiumFeeFlag;
    public final TextView tvAddServiceFeeFlag;
    public final TextView tvAgent;
    public final TextView tvBeginTransTime;
    public final TextView tvCardType;
    public final TextView tvEndTransTime;
    public final TextView tvOrderSign;
    public final TextView tvPayMethod;
    public final TextView tvPayTypeParent;
    public final TextView tvPolicy;
    public final TextView tvProduct;
    public final TextView tvSettleStatus;
    public final TextView tvSettleType;
    public final TextView tvTransStatus;

    /**
     * Parameters follow the field order and must match what a subclass passes; many share a type,
     * so a swap, such as exchanging tvPolicy and tvProduct, compiles but binds the wrong view.
     */
    public TradeFilterOptionChoseActBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etDeviceSn
            , EditText etMerchantItem
            , EditText etTransOrderNo
            , EditText etUserId
            , LinearLayout layoutActivityTransFlag
            , LinearLayout layoutAgentLevelOne
            , LinearLayout layoutAgentLevelOneExtra
            , AbstractBottomButtonsBinding layoutBottom
            , LinearLayout layoutOrderSign
            , LinearLayout layoutPayMethod
            , LinearLayout layoutPayTypeParent
            , LinearLayout layoutPremiumFee
            , LinearLayout layoutProduct
            , LinearLayout layoutSettleStatus
            , LinearLayout layoutSettleType
            , LinearLayout layoutTransStatus
            , TextView tvActivityTransFlag
            , TextView tvAddFlowFeeFlag
            , TextView tvAddPremiumFeeFlag
            , TextView tvAddServiceFeeFlag
            , TextView tvAgent
            , TextView tvBeginTransTime
            , TextView tvCardType
            , TextView tvEndTransTime
            , TextView tvOrderSign
            , TextView tvPayMethod
            , TextView tvPayTypeParent
            , TextView tvPolicy
            , TextView tvProduct
            , TextView tvSettleStatus
            , TextView tvSettleType
            , TextView tvTransStatus
    ) {
        // super must run first, so localFieldCount is passed on before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.etDeviceSn = etDeviceSn;
        this.etMerchantItem = etMerchantItem;
        this.etTransOrderNo = etTransOrderNo;
        this.etUserId = etUserId;
        this.layoutActivityTransFlag = layoutActivityTransFlag;
        this.layoutAgentLevelOne = layoutAgentLevelOne;
        this.layoutAgentLevelOneExtra = layoutAgentLevelOneExtra;
        this.layoutBottom = layoutBottom;
        this.layoutOrderSign = layoutOrderSign;
        this.layoutPayMethod = layoutPayMethod;
        this.layoutPayTypeParent = layoutPayTypeParent;
        this.layoutPremiumFee = layoutPremiumFee;
        this.layoutProduct = layoutProduct;
        this.layoutSettleStatus = layoutSettleStatus;
        this.layoutSettleType = layoutSettleType;
        this.layoutTransStatus = layoutTransStatus;
        this.tvActivityTransFlag = tvActivityTransFlag;
        this.tvAddFlowFeeFlag = tvAddFlowFeeFlag;
        this.tvAddPremiumFeeFlag = tvAddPremiumFeeFlag;
        this.tvAddServiceFeeFlag = tvAddServiceFeeFlag;
        this.tvAgent = tvAgent;
        this.tvBeginTransTime = tvBeginTransTime;
        this.tvCardType = tvCardType;
        this.tvEndTransTime = tvEndTransTime;
        this.tvOrderSign = tvOrderSign;
        this.tvPayMethod = tvPayMethod;
        this.tvPayTypeParent = tvPayTypeParent;
        this.tvPolicy = tvPolicy;
        this.tvProduct = tvProduct;
        this.tvSettleStatus = tvSettleStatus;
        this.tvSettleType = tvSettleType;
        this.tvTransStatus = tvTransStatus;
    }
}
