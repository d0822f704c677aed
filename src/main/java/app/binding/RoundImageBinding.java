/*
 * Holds typed references for a screen with a rounded image, a main layout, three row layouts, an
 * included toolbar binding, seven text views and four plain views. Every one of the seventeen view
 * arguments is stored in a primary field and then copied into exactly one alias field. Each view
 * therefore has two names that always refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.view.CustomRoundAngleImageView;

public abstract class RoundImageBinding extends ViewDataBinding {

    public final CustomRoundAngleImageView roundImage;
    public final CustomRoundAngleImageView ivMyIconDefault;
    
    public final LinearLayout mainLayout;
    public final LinearLayout rootLayout;
    
    public final LinearLayout rowActions;
    public final LinearLayout row1;
    
    public final LinearLayout rowActions3;
    public final LinearLayout row2;
    
    public final LinearLayout rowActions4;
    public final LinearLayout row3;
    
    public final ToolbarBinding topHeader;
    public final ToolbarBinding titleBar;
    
    public final TextView txtName;
    public final TextView nameText;
    
    public final TextView txtPhone;
    public final TextView phoneText;
    
    public final TextView txtStatus;
    public final TextView addressText;
    
    public final TextView txtUserNum;
    public final TextView codeText;
    
    public final TextView txtType;
    public final TextView dateText;
    
    public final TextView txtDate;
    public final TextView amountText;
    
    public final TextView txtCurrentStatus;
    public final TextView statusText;
    
    public final View view1;
    public final View divider1;
    
    public final View view2;
    public final View divider2;
    
    public final View view3;
    public final View divider3;
    
    public final View view4;
    public final View divider4;

    public RoundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomRoundAngleImageView roundImage
        , LinearLayout mainLayout
        , LinearLayout rowActions
        , LinearLayout rowActions3
        , LinearLayout rowActions4
        , ToolbarBinding topHeader
        , TextView txtName
        , TextView txtPhone
        , TextView txtStatus
        , TextView txtUserNum
        , TextView txtType
        , TextView txtDate
        , TextView txtCurrentStatus
        , View view1
        , View view2
        , View view3
        , View view4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImage = roundImage;
        // ivMyIconDefault reads the roundImage field just assigned, as every alias below reads its
        // primary, so each alias line has to stay after its primary.
        this.ivMyIconDefault = this.roundImage;
        this.mainLayout = mainLayout;
        this.rootLayout = this.mainLayout;
        this.rowActions = rowActions;
        // Row numbers shift between names: rowActions is row1, rowActions3 is row2 and rowActions4
        // is row3.
        this.row1 = this.rowActions;
        this.rowActions3 = rowActions3;
        this.row2 = this.rowActions3;
        this.rowActions4 = rowActions4;
        this.row3 = this.rowActions4;
        this.topHeader = topHeader;
        // titleBar is the topHeader toolbar binding.
        this.titleBar = this.topHeader;
        this.txtName = txtName;
        this.nameText = this.txtName;
        this.txtPhone = txtPhone;
        this.phoneText = this.txtPhone;
        this.txtStatus = txtStatus;
        // The text aliases do not match their primary names: addressText is txtStatus, dateText is
        // txtType, amountText is txtDate and statusText is txtCurrentStatus. Text set through an
        // alias lands in the view named by the primary field.
        this.addressText = this.txtStatus;
        this.txtUserNum = txtUserNum;
        // codeText is the txtUserNum view.
        this.codeText = this.txtUserNum;
        this.txtType = txtType;
        this.dateText = this.txtType;
        this.txtDate = txtDate;
        this.amountText = this.txtDate;
        this.txtCurrentStatus = txtCurrentStatus;
        this.statusText = this.txtCurrentStatus;
        this.view1 = view1;
        // divider1 through divider4 map one to one onto view1 through view4.
        this.divider1 = this.view1;
        this.view2 = view2;
        this.divider2 = this.view2;
        this.view3 = view3;
        this.divider3 = this.view3;
        this.view4 = view4;
        this.divider4 = this.view4;
    }

}
