/*
 * Abstract holder for a form with a submit button, a text input and its label, a RadioGroup, three
 * RadioButtons and five TextViews. The constructor receives these twelve views. radioOfficial,
 * radioQuasi and radioTest are second names for radioOne, radioTwo and radioThree. officialInput,
 * quasiInput, testInput, commitIdText and customAppNoText alias textOne through textFive, so both
 * names of a pair reach the same view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText inputText;
    public final TextView labelText;
    public final RadioGroup radioGroup;
    public final RadioButton radioOne;
    public final RadioButton radioOfficial;
    public final RadioButton radioTwo;
    public final RadioButton radioQuasi;
    public final RadioButton radioThree;
    public final RadioButton radioTest;
    public final TextView textOne;
    public final TextView officialInput;
    public final TextView textTwo;
    public final TextView quasiInput;
    public final TextView textThree;
    public final TextView testInput;
    public final TextView textFour;
    public final TextView commitIdText;
    public final TextView textFive;
    public final TextView customAppNoText;

    /**
     * Arguments must follow the declared order. Several neighbours share a type, so swapping them
     * compiles and binds the wrong view.
     */
    public RadioFormBinding(Object componentIn, View rootIn, int localFieldCountIn, Button submitButtonIn, EditText inputTextIn, TextView labelTextIn, RadioGroup radioGroupIn, RadioButton radioOneIn, RadioButton radioTwoIn, RadioButton radioThreeIn, TextView textOneIn, TextView textTwoIn, TextView textThreeIn, TextView textFourIn, TextView textFiveIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.submitButton = submitButtonIn;
        this.inputText = inputTextIn;
        this.labelText = labelTextIn;
        this.radioGroup = radioGroupIn;
        this.radioOne = radioOneIn;
        this.radioOfficial = this.radioOne;
        this.radioTwo = radioTwoIn;
        this.radioQuasi = this.radioTwo;
        this.radioThree = radioThreeIn;
        this.radioTest = this.radioThree;
        this.textOne = textOneIn;
        // Although named like inputs, officialInput, quasiInput and testInput are typed TextView
        // and alias textOne to textThree.
        this.officialInput = this.textOne;
        this.textTwo = textTwoIn;
        this.quasiInput = this.textTwo;
        this.textThree = textThreeIn;
        this.testInput = this.textThree;
        this.textFour = textFourIn;
        this.commitIdText = this.textFour;
        this.textFive = textFiveIn;
        this.customAppNoText = this.textFive;
    }

}
