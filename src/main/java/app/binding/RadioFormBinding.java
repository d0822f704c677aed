package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a form with a three-button radio group, one input and a submit button. The
 * group and its buttons are separate references. Checked state is neither read nor kept in sync
 * here.
 */
public abstract class RadioFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText inputText;
    public final TextView labelText;
    public final RadioGroup radioGroup;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * Arguments are stored in order without checks.
     */
    public RadioFormBinding(Object componentIn, View rootIn, int localFieldCountIn, Button submitButtonIn, EditText inputTextIn, TextView labelTextIn, RadioGroup radioGroupIn, RadioButton radioOneIn, RadioButton radioTwoIn, RadioButton radioThreeIn, TextView textOneIn, TextView textTwoIn, TextView textThreeIn, TextView textFourIn, TextView textFiveIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.submitButton = submitButtonIn;
        this.inputText = inputTextIn;
        this.labelText = labelTextIn;
        this.radioGroup = radioGroupIn;
        this.radioOne = radioOneIn;
        this.radioTwo = radioTwoIn;
        this.radioThree = radioThreeIn;
        this.textOne = textOneIn;
        this.textTwo = textTwoIn;
        this.textThree = textThreeIn;
        this.textFour = textFourIn;
        this.textFive = textFiveIn;
    }

}
