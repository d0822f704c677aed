/*
 * Abstract holder for a form's views: three EditText inputs, a label, two icons, a container
 * LinearLayout, an inner RelativeLayout and five TextViews. The constructor passes the component,
 * root and local field count to ViewDataBinding. It then stores each of the thirteen views in the
 * public final field of matching name, with no aliases and no null checks.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFormBinding3 extends ViewDataBinding {

    public final EditText inputOne;
    public final EditText inputTwo;
    public final EditText inputThree;
    public final TextView labelText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final LinearLayout containerLayout;
    public final RelativeLayout inner;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Several adjacent parameters share a type, so a caller that swaps two of them still compiles
     * and binds the wrong view. The order here is what callers must match.
     */
    public SearchFormBinding3(Object componentIn, View rootIn, int localFieldCountIn, EditText inputOneIn, EditText inputTwoIn, EditText inputThreeIn, TextView labelTextIn, ImageView iconOneIn, ImageView iconTwoIn, LinearLayout containerLayoutIn, RelativeLayout innerIn, TextView textOneIn, TextView textTwoIn, TextView textThreeIn, TextView textFourIn, TextView textFiveIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.inputOne = inputOneIn;
        this.inputTwo = inputTwoIn;
        this.inputThree = inputThreeIn;
        this.labelText = labelTextIn;
        this.iconOne = iconOneIn;
        this.iconTwo = iconTwoIn;
        this.containerLayout = containerLayoutIn;
        this.inner = innerIn;
        this.textOne = textOneIn;
        this.textTwo = textTwoIn;
        this.textThree = textThreeIn;
        this.textFour = textFourIn;
        this.textFive = textFiveIn;
    }

}
