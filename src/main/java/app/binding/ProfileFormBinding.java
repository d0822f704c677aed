/*
 * Abstract data binding base for a long profile form: fourteen edit fields, a title, a header
 * include of type RecordListBinding11, a bottom button include, eleven row layouts and fifteen
 * value text views. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and copies each of its forty-three view arguments into a field; contentLayout is
 * the one field with no argument of its own.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final EditText addressEdit;
    public final EditText cardEdit;
    public final EditText bankEdit;
    public final EditText amountEdit;
    public final EditText rateEdit;
    public final EditText remarkEdit;
    public final EditText emailEdit;
    public final EditText codeEdit;
    public final EditText limitEdit;
    public final EditText feeEdit;
    public final EditText balanceEdit;
    public final EditText noteEdit;
    public final TextView titleView;
    /**
     * Nested bindings are only stored here; this class does not register them as contained
     * bindings or pass rebinds or a lifecycle owner to them.
     */
    public final RecordListBinding11 headerInclude;
    /**
     * A BottomBtnLayoutBinding, so all of its button fields reach one ShapeButton and both of its
     * layout fields one container.
     */
    public final BottomBtnLayoutBinding buttonInclude;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    /**
     * Holds the same LinearLayout object as rowEight; it has no constructor argument, so changing
     * the view passed as rowEight also changes what this field refers to.
     */
    public final LinearLayout contentLayout;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;
    public final LinearLayout rowEleven;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final TextView valueTen;
    public final TextView valueEleven;
    public final TextView valueTwelve;
    public final TextView valueThirteen;
    public final TextView valueFourteen;
    public final TextView valueFifteen;

    /**
     * Arguments follow declaration order except that no contentLayout argument appears between
     * rowEight and rowNine; the many same-typed EditText, LinearLayout and TextView parameters
     * mean a misordered call still compiles but binds the wrong widgets.
     */
    public ProfileFormBinding(Object bindingComponent, View root, int localFieldCount
        , EditText nameEdit
        , EditText phoneEdit
        , EditText addressEdit
        , EditText cardEdit
        , EditText bankEdit
        , EditText amountEdit
        , EditText rateEdit
        , EditText remarkEdit
        , EditText emailEdit
        , EditText codeEdit
        , EditText limitEdit
        , EditText feeEdit
        , EditText balanceEdit
        , EditText noteEdit
        , TextView titleView
        , RecordListBinding11 headerInclude
        , BottomBtnLayoutBinding buttonInclude
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , LinearLayout rowFour
        , LinearLayout rowFive
        , LinearLayout rowSix
        , LinearLayout rowSeven
        , LinearLayout rowEight
        , LinearLayout rowNine
        , LinearLayout rowTen
        , LinearLayout rowEleven
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
        , TextView valueFive
        , TextView valueSix
        , TextView valueSeven
        , TextView valueEight
        , TextView valueNine
        , TextView valueTen
        , TextView valueEleven
        , TextView valueTwelve
        , TextView valueThirteen
        , TextView valueFourteen
        , TextView valueFifteen
    ) {
        // Runs before any field is set, as Java requires; the fields are final, so each is fixed
        // once this constructor finishes and cannot be pointed at another view later.
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.addressEdit = addressEdit;
        this.cardEdit = cardEdit;
        this.bankEdit = bankEdit;
        this.amountEdit = amountEdit;
        this.rateEdit = rateEdit;
        this.remarkEdit = remarkEdit;
        this.emailEdit = emailEdit;
        this.codeEdit = codeEdit;
        this.limitEdit = limitEdit;
        this.feeEdit = feeEdit;
        this.balanceEdit = balanceEdit;
        this.noteEdit = noteEdit;
        this.titleView = titleView;
        this.headerInclude = headerInclude;
        this.buttonInclude = buttonInclude;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        // Reads the field assigned on the line above, so the two assignments must stay in this
        // order.
        this.contentLayout = this.rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.valueThirteen = valueThirteen;
        this.valueFourteen = valueFourteen;
        this.valueFifteen = valueFifteen;
    }
}
