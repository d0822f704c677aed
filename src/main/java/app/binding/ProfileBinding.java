/*
 * Holds typed references for a layout made of two linear sections, two shaped panels and twelve
 * text views. Each of the sixteen view arguments is stored in its own final field with no aliases,
 * so every field refers to the view passed in that position. Adding a view means adding both a
 * field and a constructor parameter in the matching position.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ProfileBinding extends ViewDataBinding {

    public final LinearLayout infoSection;
    
    public final LinearLayout metaSection;
    
    public final ShapeLinearLayout infoPanel;
    
    public final ShapeLinearLayout amountPanel;
    
    public final TextView txtName;
    
    public final TextView txtLevel;
    
    public final TextView txtPhone;
    
    public final TextView txtDate;
    
    public final TextView txtDesc;
    
    public final TextView txtAddress;
    
    public final TextView txtRealName;
    
    public final TextView txtContact;
    
    public final TextView totalAmt;
    
    public final TextView fee;
    
    public final TextView availableAmt;
    
    public final TextView remarkText;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout infoSection
        , LinearLayout metaSection
        , ShapeLinearLayout infoPanel
        , ShapeLinearLayout amountPanel
        , TextView txtName
        , TextView txtLevel
        , TextView txtPhone
        , TextView txtDate
        , TextView txtDesc
        , TextView txtAddress
        , TextView txtRealName
        , TextView txtContact
        , TextView totalAmt
        , TextView fee
        , TextView availableAmt
        , TextView remarkText
    ) {
        // The three leading arguments go to ViewDataBinding before any field is set, because Java
        // requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoSection = infoSection;
        this.metaSection = metaSection;
        this.infoPanel = infoPanel;
        this.amountPanel = amountPanel;
        this.txtName = txtName;
        this.txtLevel = txtLevel;
        this.txtPhone = txtPhone;
        this.txtDate = txtDate;
        this.txtDesc = txtDesc;
        this.txtAddress = txtAddress;
        this.txtRealName = txtRealName;
        this.txtContact = txtContact;
        this.totalAmt = totalAmt;
        this.fee = fee;
        this.availableAmt = availableAmt;
        this.remarkText = remarkText;
    }

}
