/*
 * Holds two LinearLayouts, a ShapeLinearLayout and two text views that a subclass resolves and
 * passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShapeTextBinding extends ViewDataBinding {
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout layoutTwo;
    public final com.hjq.shape.layout.ShapeLinearLayout mainLayoutImg;
    public final TextView textOne;
    public final TextView textTwo;
    /**
     * mainLayoutImg is typed ShapeLinearLayout here, unlike the ShapeImageView of the same name in
     * ShapeButtonBinding.
     */
    public ShapeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutOne
        , android.widget.LinearLayout layoutTwo
        , com.hjq.shape.layout.ShapeLinearLayout mainLayoutImg
        , TextView textOne
        , TextView textTwo
    ) {
        // Each argument is stored once, with no alias and no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.mainLayoutImg = mainLayoutImg;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }


}
