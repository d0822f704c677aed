/*
 * Holds typed references for a card with an icon, a shaped container, four text views and a shadow
 * wrapper layout. Only the shadow layout has a second name, shadowLayout, set from the stored
 * shadow field so both refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lihang.ShadowLayout;

public abstract class ShadowCardBinding extends ViewDataBinding {

    public final ImageView imgIcon;
    
    public final ShapeLinearLayout cardContainer;
    
    public final TextView txtItemNum;
    
    public final TextView txtDayTeamRegisterNum;
    
    public final ShadowLayout shadow;
    public final ShadowLayout shadowLayout;
    
    public final TextView txtCardTitle;
    
    public final TextView txtCardTitleItem;

    public ShadowCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgIcon
        , ShapeLinearLayout cardContainer
        , TextView txtItemNum
        , TextView txtDayTeamRegisterNum
        , ShadowLayout shadow
        , TextView txtCardTitle
        , TextView txtCardTitleItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.cardContainer = cardContainer;
        this.txtItemNum = txtItemNum;
        // txtDayTeamRegisterNum and txtItemNum are distinct views; neither is an alias of the
        // other.
        this.txtDayTeamRegisterNum = txtDayTeamRegisterNum;
        this.shadow = shadow;
        this.shadowLayout = this.shadow;
        this.txtCardTitle = txtCardTitle;
        this.txtCardTitleItem = txtCardTitleItem;
    }

}
