/*
 * Holds two ShapeButtons, an avatar ImageView, a ShapeImageView, a title text view, a
 * RelativeLayout and a LinearLayout. Most are stored under two names, and each alias is copied
 * from the field assigned just before it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShapeButtonBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeButton btnOne;
    public final com.hjq.shape.view.ShapeButton firstButton;
    public final com.hjq.shape.view.ShapeButton btnTwo;
    public final com.hjq.shape.view.ShapeButton secondButton;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView icon;
    public final android.widget.RelativeLayout mainLayout;
    public final android.widget.RelativeLayout container;
    public final android.widget.LinearLayout mainLayoutContent;
    public final android.widget.LinearLayout footer;
    public final com.hjq.shape.view.ShapeImageView mainLayoutImg;
    public final TextView textMy;
    public final TextView titleText;
    /**
     * Seven views come in and thirteen fields result. Only mainLayoutImg has no alias.
     */
    public ShapeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeButton btnOne
        , com.hjq.shape.view.ShapeButton btnTwo
        , android.widget.ImageView ivAvatar
        , android.widget.RelativeLayout mainLayout
        , android.widget.LinearLayout mainLayoutContent
        , com.hjq.shape.view.ShapeImageView mainLayoutImg
        , TextView textMy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOne = btnOne;
        // firstButton and secondButton alias btnOne and btnTwo, and icon aliases ivAvatar.
        this.firstButton = this.btnOne;
        this.btnTwo = btnTwo;
        this.secondButton = this.btnTwo;
        this.ivAvatar = ivAvatar;
        this.icon = this.ivAvatar;
        this.mainLayout = mainLayout;
        // container is mainLayout and footer is mainLayoutContent, so both names in each pair
        // reach the same layout.
        this.container = this.mainLayout;
        this.mainLayoutContent = mainLayoutContent;
        this.footer = this.mainLayoutContent;
        this.mainLayoutImg = mainLayoutImg;
        this.textMy = textMy;
        // titleText is textMy.
        this.titleText = this.textMy;
    }


}
