/*
 * Exposes the views of one form layout as public final fields on ViewDataBinding, where thirteen
 * constructor views fill nineteen fields. Six fields are second names for another field's view, so
 * code using the phone, image-code, SMS and send-code names works on the same widgets as the
 * search, amount, note, title, left-icon and container names.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding5 extends ViewDataBinding {
    public final android.widget.EditText searchEdit;
    /**
     * Alias of searchEdit, set from it rather than from an argument; text set or typed through one
     * name is seen through the other.
     */
    public final android.widget.EditText phoneInput;
    public final android.widget.EditText amountEdit;
    public final android.widget.EditText imageCodeInput;
    public final android.widget.EditText noteEdit;
    public final android.widget.EditText smsInput;
    public final android.widget.TextView titleText;
    /**
     * Same TextView as titleText, so a click listener or text set here also applies to the title,
     * and the reverse.
     */
    public final android.widget.TextView sendCodeBtn;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView imageCodePic;
    public final android.widget.ImageView rightIcon;
    public final android.widget.LinearLayout container;
    public final android.widget.LinearLayout imageCodeRow;
    public final android.widget.TextView labelOneText;
    public final android.widget.TextView labelTwoText;
    public final android.widget.TextView labelThreeText;
    public final android.widget.TextView labelFourText;
    public final android.widget.TextView labelFiveText;
    public final android.view.View divider;

    /**
     * Takes only the thirteen distinct views; alias fields have no parameters and are copied from
     * their source fields once those are assigned.
     */
    public EditFormBinding5(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText searchEdit
        , android.widget.EditText amountEdit
        , android.widget.EditText noteEdit
        , android.widget.TextView titleText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.LinearLayout container
        , android.widget.TextView labelOneText
        , android.widget.TextView labelTwoText
        , android.widget.TextView labelThreeText
        , android.widget.TextView labelFourText
        , android.widget.TextView labelFiveText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.phoneInput = this.searchEdit;
        this.amountEdit = amountEdit;
        this.imageCodeInput = this.amountEdit;
        this.noteEdit = noteEdit;
        this.smsInput = this.noteEdit;
        this.titleText = titleText;
        this.sendCodeBtn = this.titleText;
        this.leftIcon = leftIcon;
        this.imageCodePic = this.leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        // imageCodeRow is container itself, so hiding the image-code row hides the whole container
        // and everything laid out in it.
        this.imageCodeRow = this.container;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.divider = divider;
    }
}
