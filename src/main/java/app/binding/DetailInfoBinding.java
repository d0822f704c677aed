/*
 * Holds typed references to a detail screen's views: ten label-and-value rows, an amount
 * container, a shaped menu strip, an included toolbar binding and six plain text views. The
 * constructor takes one reference per view and copies every view except txtAmountLarge and
 * partnerAddress into a second final field. Both names of a pair stay bound to the same object for
 * the binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.agent_home.view.LabelTextItemView;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class DetailInfoBinding extends ViewDataBinding {

    public final LabelTextItemView itemName;
    public final LabelTextItemView nameItem;
    
    public final LabelTextItemView itemPhone;
    public final LabelTextItemView phoneItem;
    
    public final LabelTextItemView itemAddress;
    public final LabelTextItemView addressItem;
    
    public final LabelTextItemView itemBank;
    public final LabelTextItemView bankItem;
    
    public final LabelTextItemView itemCard;
    public final LabelTextItemView cardItem;
    
    public final LabelTextItemView itemCategory;
    public final LabelTextItemView typeItem;
    
    public final LabelTextItemView itemStatus;
    public final LabelTextItemView statusItem;
    
    public final LabelTextItemView itemDate;
    public final LabelTextItemView dateItem;
    
    public final LabelTextItemView itemReason;
    public final LabelTextItemView remarkItem;
    
    public final LabelTextItemView itemType;
    public final LabelTextItemView levelItem;
    
    public final LinearLayout amountDisplay;
    public final LinearLayout footerLayout;
    
    public final ShapeLinearLayout itemMenu;
    public final ShapeLinearLayout llayoutFunction;
    
    public final ToolbarBinding toolbar;
    public final ToolbarBinding titleBar;
    
    public final TextView txtDate;
    public final TextView statusText;
    
    public final TextView txtAmountLarge;
    
    public final TextView txtAmountOrig;
    public final TextView feeText;
    
    public final TextView partnerTitle;
    public final TextView totalText;
    
    public final TextView partnerName;
    public final TextView balanceText;
    
    public final TextView partnerAddress;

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
        // Alias lines read the field set just above, so each must follow its primary assignment; a
        // blank final field cannot be read before it is definitely assigned.
        this.nameItem = this.itemName;
        this.itemPhone = itemPhone;
        this.phoneItem = this.itemPhone;
        this.itemAddress = itemAddress;
        this.addressItem = this.itemAddress;
        this.itemBank = itemBank;
        this.bankItem = this.itemBank;
        this.itemCard = itemCard;
        this.cardItem = this.itemCard;
        this.itemCategory = itemCategory;
        // typeItem refers to itemCategory and levelItem refers to itemType, so setting text
        // through typeItem changes the category row, not the type row.
        this.typeItem = this.itemCategory;
        this.itemStatus = itemStatus;
        this.statusItem = this.itemStatus;
        this.itemDate = itemDate;
        this.dateItem = this.itemDate;
        this.itemReason = itemReason;
        // remarkItem and itemReason are one row.
        this.remarkItem = this.itemReason;
        this.itemType = itemType;
        this.levelItem = this.itemType;
        this.amountDisplay = amountDisplay;
        // footerLayout is the amount container itself, so hiding either field hides the amount
        // display.
        this.footerLayout = this.amountDisplay;
        this.itemMenu = itemMenu;
        this.llayoutFunction = this.itemMenu;
        this.toolbar = toolbar;
        this.titleBar = this.toolbar;
        this.txtDate = txtDate;
        // statusText is the same TextView as txtDate, so text written through it replaces the date
        // text.
        this.statusText = this.txtDate;
        this.txtAmountLarge = txtAmountLarge;
        this.txtAmountOrig = txtAmountOrig;
        // feeText writes into txtAmountOrig, while txtAmountLarge has no alias.
        this.feeText = this.txtAmountOrig;
        this.partnerTitle = partnerTitle;
        // totalText and balanceText alias partnerTitle and partnerName respectively;
        // partnerAddress has no second name.
        this.totalText = this.partnerTitle;
        this.partnerName = partnerName;
        this.balanceText = this.partnerName;
        this.partnerAddress = partnerAddress;
    }

}
