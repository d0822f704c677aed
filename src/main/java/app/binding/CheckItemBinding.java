/*
 * Abstract data binding base for a row with a check box, a shape container, one label and four
 * value text views; the constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view as given.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ShapeLinearLayout containerLayout;
    public final TextView labelOne;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;

    public CheckItemBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , ShapeLinearLayout containerLayout
        , TextView labelOne
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
    ) {
        // The views are stored as passed without null checks, so a missing view leaves its field
        // null.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }
}
