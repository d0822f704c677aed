/*
 * Holds a check box, a root LinearLayout, a ShapeLinearLayout and six text views. A subclass
 * resolves each one and passes it in, and each is stored once in a final field that cannot change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckShapeBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final android.widget.LinearLayout rootLayout;
    public final com.hjq.shape.layout.ShapeLinearLayout shapeLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    /**
     * Arguments come in the same order as the fields. Each is stored as given, so a null argument
     * leaves its field null with no check.
     */
    public CheckShapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout rootLayout
        , com.hjq.shape.layout.ShapeLinearLayout shapeLayout
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        , TextView textFive
        , TextView textSix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.shapeLayout = shapeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }


}
