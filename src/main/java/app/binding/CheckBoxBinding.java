/*
 * Abstract holder for a layout with a check box, a container, a shaped card and three text views.
 * The constructor stores each view it receives in a public final field for direct access and adds
 * no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public final ShapeLinearLayout cardLayout;

    public final CheckBox checkBox;

    public final LinearLayout container;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public CheckBoxBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, LinearLayout container, ShapeLinearLayout cardLayout, TextView text1, TextView text2, TextView text3) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.cardLayout = cardLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
