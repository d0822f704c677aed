/*
 * Holds typed references to a divider, a LinearLayout container and seven TextViews, all received
 * from a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so any view class in the layout can fill the divider slot.
     */
    public final View divider;
    public final LinearLayout container;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;

    /**
     * Stores each argument unchanged in its final field; a null argument leaves that field null
     * for the life of the binding. The first three arguments go to ViewDataBinding.
     */
    public DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, LinearLayout container, TextView textOne, TextView textTwo,
        TextView textThree, TextView textFour, TextView textFive, TextView textSix,
        TextView textSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

}
