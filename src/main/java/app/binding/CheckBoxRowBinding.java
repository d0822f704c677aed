/*
 * Stores final references to a CheckBox, a ShapeLinearLayout and five TextViews. Its fields and
 * constructor order match CheckBoxItemBinding field for field, yet the two types are unrelated and
 * one cannot be used in place of the other.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ShapeLinearLayout shapeRoot;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;

    /**
     * Arguments are assigned in the order received, so a subclass must pass the checkbox before
     * the shape layout, and then the text views in ordinal order.
     */
    public CheckBoxRowBinding(Object bindingComponent, View root, int localFieldCount
                                 , CheckBox checkBox, ShapeLinearLayout shapeRoot
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.shapeRoot = shapeRoot;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

}
