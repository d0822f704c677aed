package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Two shape buttons, an avatar, a shape image and a content layout. All are final and set once.
 */
public abstract class ShapeButtonBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeButton btnOne;
    public final com.hjq.shape.view.ShapeButton btnTwo;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.RelativeLayout mainLayout;
    public final android.widget.LinearLayout mainLayoutContent;
    public final com.hjq.shape.view.ShapeImageView mainLayoutImg;
    public final TextView textMy;
    /**
     * btnOne and btnTwo share a type. Their argument order alone decides which field gets which
     * button.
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
        this.btnTwo = btnTwo;
        this.ivAvatar = ivAvatar;
        this.mainLayout = mainLayout;
        this.mainLayoutContent = mainLayoutContent;
        this.mainLayoutImg = mainLayoutImg;
        this.textMy = textMy;
    }


}
