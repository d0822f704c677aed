/*
 * Holds typed references to one CheckBox, a LinearLayout container, a ShapeLinearLayout and six
 * TextViews, which a subclass passes in after mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class CheckFormBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final LinearLayout container;
    public final ShapeLinearLayout layout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Each view is stored as given,
     * with no null check, so a view that a subclass does not supply stays null for the life of the
     * binding.
     */
    public CheckFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox, LinearLayout container, ShapeLinearLayout layout,
        TextView textOne, TextView textTwo, TextView textThree,
        TextView textFour, TextView textFive, TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

}
