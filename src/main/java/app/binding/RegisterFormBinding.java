/*
 * Abstract view holder for a long form of ten text inputs, a bottom-button include, seven row
 * layouts, a title, three captions and nine value texts. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, stores each argument in a final field
 * and then copies nine of them into second fields, so each such pair names one view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterFormBinding extends ViewDataBinding {

    public final EditText inputOne;
    /**
     * edtxtDefaultMerRate is inputOne under another name, and edtxtDefaultTradeWithdrawal below is
     * inputTwo.
     */
    public final EditText edtxtDefaultMerRate;

    public final EditText inputTwo;
    public final EditText edtxtDefaultTradeWithdrawal;

    public final EditText inputThree;
    /**
     * inputThree and inputFour are also edtxtMerRate1 and edtxtMerRate2, and inputFive and
     * inputSix are also edtxtTradeWithdrawal1 and edtxtTradeWithdrawal2.
     */
    public final EditText edtxtMerRate1;

    public final EditText inputFour;
    public final EditText edtxtMerRate2;

    public final EditText inputFive;
    public final EditText edtxtTradeWithdrawal1;

    public final EditText inputSix;
    public final EditText edtxtTradeWithdrawal2;

    /**
     * inputSeven to inputTen have no second name.
     */
    public final EditText inputSeven;

    public final EditText inputEight;

    public final EditText inputNine;

    public final EditText inputTen;

    public final TextView titleText;

    public final BottomBtnLayoutBinding headerInclude;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    public final TextView captionOne;

    public final TextView captionTwo;

    public final TextView captionThree;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;
    /**
     * txtDefaultMerRateError is the same TextView as valueThree, as txtMerRateError is valueFour
     * and txtTradeWithdrawalError is valueEight; setting text or visibility through either name
     * changes one view.
     */
    public final TextView txtDefaultMerRateError;

    public final TextView valueFour;
    public final TextView txtMerRateError;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    public final TextView valueEight;
    public final TextView txtTradeWithdrawalError;

    public final TextView valueNine;

    /**
     * The 31 arguments are positional and come in runs of one type: ten EditText, seven
     * LinearLayout and twelve TextView after the rows. Swapping two arguments inside a run still
     * compiles, so a subclass has to keep this exact order.
     */
    public RegisterFormBinding(Object bindingComponent, View root, int localFieldCount
            , EditText inputOne
            , EditText inputTwo
            , EditText inputThree
            , EditText inputFour
            , EditText inputFive
            , EditText inputSix
            , EditText inputSeven
            , EditText inputEight
            , EditText inputNine
            , EditText inputTen
            , TextView titleText
            , BottomBtnLayoutBinding headerInclude
            , LinearLayout rowOne
            , LinearLayout rowTwo
            , LinearLayout rowThree
            , LinearLayout rowFour
            , LinearLayout rowFive
            , LinearLayout rowSix
            , LinearLayout rowSeven
            , TextView captionOne
            , TextView captionTwo
            , TextView captionThree
            , TextView valueOne
            , TextView valueTwo
            , TextView valueThree
            , TextView valueFour
            , TextView valueFive
            , TextView valueSix
            , TextView valueSeven
            , TextView valueEight
            , TextView valueNine
    ) {
        // Each alias assignment reads the field set just before it, so each pair has to keep its
        // order.
        super(bindingComponent, root, localFieldCount);
        this.inputOne = inputOne;
        this.edtxtDefaultMerRate = this.inputOne;
        this.inputTwo = inputTwo;
        this.edtxtDefaultTradeWithdrawal = this.inputTwo;
        this.inputThree = inputThree;
        this.edtxtMerRate1 = this.inputThree;
        this.inputFour = inputFour;
        this.edtxtMerRate2 = this.inputFour;
        this.inputFive = inputFive;
        this.edtxtTradeWithdrawal1 = this.inputFive;
        this.inputSix = inputSix;
        this.edtxtTradeWithdrawal2 = this.inputSix;
        this.inputSeven = inputSeven;
        this.inputEight = inputEight;
        this.inputNine = inputNine;
        this.inputTen = inputTen;
        this.titleText = titleText;
        this.headerInclude = headerInclude;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.txtDefaultMerRateError = this.valueThree;
        this.valueFour = valueFour;
        this.txtMerRateError = this.valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.txtTradeWithdrawalError = this.valueEight;
        this.valueNine = valueNine;
    }
}
