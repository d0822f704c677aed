/*
 * Holds direct references to the views of a check form: one CheckBox, four EditText inputs, nine
 * LinearLayouts and eleven TextViews, so callers can reach them without looking them up by id. The
 * class is abstract, and a concrete subclass supplies every view through the constructor. The
 * constructor first hands the component, root view and local field count to ViewDataBinding. It
 * then stores each view in the public final field whose name matches its parameter. No field is an
 * alias of another, so each of the 25 fields refers to its own argument.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the subclass decides how the views are found before passing them in; this class
 * adds no binding behaviour beyond holding them.
 */
public abstract class CheckFormBinding3 extends ViewDataBinding {

    public final CheckBox checkBox;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final EditText inputThree;
    public final EditText inputFour;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final LinearLayout layoutSeven;
    public final LinearLayout layoutEight;
    public final LinearLayout layoutNine;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;

    /**
     * Arguments are stored in the order they arrive, and none is checked for null. A missing view
     * only shows up later, as a NullPointerException, when a caller uses that field.
     */
    public CheckFormBinding3(Object componentIn, View rootIn, int localFieldCountIn, CheckBox checkBoxIn, EditText inputOneIn, EditText inputTwoIn, EditText inputThreeIn, EditText inputFourIn, LinearLayout layoutOneIn, LinearLayout layoutTwoIn, LinearLayout layoutThreeIn, LinearLayout layoutFourIn, LinearLayout layoutFiveIn, LinearLayout layoutSixIn, LinearLayout layoutSevenIn, LinearLayout layoutEightIn, LinearLayout layoutNineIn, TextView textOneIn, TextView textTwoIn, TextView textThreeIn, TextView textFourIn, TextView textFiveIn, TextView textSixIn, TextView textSevenIn, TextView textEightIn, TextView textNineIn, TextView textTenIn, TextView textElevenIn) {
        // In Java the super call must come first. localFieldCountIn tells ViewDataBinding how many
        // observable local fields the subclass tracks.
        super(componentIn, rootIn, localFieldCountIn);
        this.checkBox = checkBoxIn;
        this.inputOne = inputOneIn;
        this.inputTwo = inputTwoIn;
        this.inputThree = inputThreeIn;
        this.inputFour = inputFourIn;
        this.layoutOne = layoutOneIn;
        this.layoutTwo = layoutTwoIn;
        this.layoutThree = layoutThreeIn;
        this.layoutFour = layoutFourIn;
        this.layoutFive = layoutFiveIn;
        this.layoutSix = layoutSixIn;
        this.layoutSeven = layoutSevenIn;
        this.layoutEight = layoutEightIn;
        this.layoutNine = layoutNineIn;
        this.textOne = textOneIn;
        this.textTwo = textTwoIn;
        this.textThree = textThreeIn;
        this.textFour = textFourIn;
        this.textFive = textFiveIn;
        this.textSix = textSixIn;
        this.textSeven = textSevenIn;
        this.textEight = textEightIn;
        this.textNine = textNineIn;
        this.textTen = textTenIn;
        this.textEleven = textElevenIn;
    }

}
