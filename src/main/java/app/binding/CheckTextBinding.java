/*
 * Holds typed references to one CheckBox, one ShapeLinearLayout and five TextViews, all supplied
 * by a subclass through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckTextBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ShapeLinearLayout layout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Each view argument is stored exactly as passed, with no check, and the final fields cannot
     * be reassigned later; the first three arguments go to ViewDataBinding.
     */
    public CheckTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, ShapeLinearLayout layout, TextView textOne,
        TextView textTwo, TextView textThree, TextView textFour,
        TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

}
