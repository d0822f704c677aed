/*
 * Keeps final references to a row made of one CheckBox, a ShapeLinearLayout named shapeRoot and
 * five TextViews, all passed in by a subclass constructor and stored unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ShapeLinearLayout shapeRoot;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;

    /**
     * The five TextView parameters are positional and share one type, so their order alone decides
     * which view becomes textFirst through textFifth.
     */
    public CheckBoxItemBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , ShapeLinearLayout shapeRoot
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
