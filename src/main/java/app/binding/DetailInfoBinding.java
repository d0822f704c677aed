package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.view.LabelTextItemView;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Every field is final and assigned once in the constructor.
 */
public abstract class DetailInfoBinding extends ViewDataBinding {

    public final LabelTextItemView itemName;
    
    public final LabelTextItemView itemPhone;
    
    public final LabelTextItemView itemAddress;
    
    public final LabelTextItemView itemBank;
    
    public final LabelTextItemView itemCard;
    
    public final LabelTextItemView itemCategory;
    
    public final LabelTextItemView itemStatus;
    
    public final LabelTextItemView itemDate;
    
    public final LabelTextItemView itemReason;
    
    public final LabelTextItemView itemType;
    
    public final LinearLayout amountDisplay;
    
    public final ShapeLinearLayout itemMenu;
    
    /**
     * toolbar holds a ToolbarBinding; the toolbar's views are reached through it.
     */
    public final ToolbarBinding toolbar;
    
    public final TextView txtDate;
    
    public final TextView txtAmountLarge;
    
    public final TextView txtAmountOrig;
    
    public final TextView partnerTitle;
    
    public final TextView partnerName;
    
    public final TextView partnerAddress;

    /**
     * The first ten arguments are all LabelTextItemView and the last six all TextView; within each
     * run only position decides the field, so a swap compiles but shows data in the wrong row.
     */
    public DetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelTextItemView itemName
        , LabelTextItemView itemPhone
        , LabelTextItemView itemAddress
        , LabelTextItemView itemBank
        , LabelTextItemView itemCard
        , LabelTextItemView itemCategory
        , LabelTextItemView itemStatus
        , LabelTextItemView itemDate
        , LabelTextItemView itemReason
        , LabelTextItemView itemType
        , LinearLayout amountDisplay
        , ShapeLinearLayout itemMenu
        , ToolbarBinding toolbar
        , TextView txtDate
        , TextView txtAmountLarge
        , TextView txtAmountOrig
        , TextView partnerTitle
        , TextView partnerName
        , TextView partnerAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
        this.itemPhone = itemPhone;
        this.itemAddress = itemAddress;
        this.itemBank = itemBank;
        this.itemCard = itemCard;
        this.itemCategory = itemCategory;
        this.itemStatus = itemStatus;
        this.itemDate = itemDate;
        this.itemReason = itemReason;
        this.itemType = itemType;
        this.amountDisplay = amountDisplay;
        this.itemMenu = itemMenu;
        this.toolbar = toolbar;
        this.txtDate = txtDate;
        this.txtAmountLarge = txtAmountLarge;
        this.txtAmountOrig = txtAmountOrig;
        this.partnerTitle = partnerTitle;
        this.partnerName = partnerName;
        this.partnerAddress = partnerAddress;
    }

}
