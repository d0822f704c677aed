/*
 * Holds typed references to two LinearLayouts and six TextViews, which a subclass passes in after
 * mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding3 extends ViewDataBinding {

    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Each of the eight view arguments is stored as given in a final field, so it cannot be
     * replaced later; the first three arguments go to ViewDataBinding.
     */
    public LinearTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutOne, LinearLayout layoutTwo, TextView textOne,
        TextView textTwo, TextView textThree, TextView textFour,
        TextView textFive, TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

}
