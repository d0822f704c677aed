/*
 * Holds the views of an edit form: one EditText, one ImageView, a LinearLayout container, eleven
 * TextViews and the binding of an included two-button bar. The constructor forwards component,
 * root and field count to ViewDataBinding and copies each argument into its own field, one object
 * per field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 包含编辑框、按钮和文本标签的绑定基类
 */
public abstract class AbstractMerchantEditBinding extends ViewDataBinding {

    public final EditText inputField;
    public final ImageView iconImage;
    /**
     * This is a binding, not a view; its buttons are reached through it, for example
     * bottomButtons.leftButton.
     */
    public final AbstractBottomButtonsBinding bottomButtons;
    public final LinearLayout containerLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;

    public AbstractMerchantEditBinding(Object component, View view, int i, EditText editText,
               ImageView iv, AbstractBottomButtonsBinding bb, LinearLayout layout,
               TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6,
               TextView t7, TextView t8, TextView t9, TextView t10, TextView t11) {
        super(component, view, i);
        this.inputField = editText;
        this.iconImage = iv;
        this.bottomButtons = bb;
        this.containerLayout = layout;
        // t1 to t11 map in order to firstText through eleventhText. This sixthText is a TextView
        // and is unrelated to the ShapeButton of the same name in AbstractBottomButtonsBinding.
        this.firstText = t1;
        this.secondText = t2;
        this.thirdText = t3;
        this.fourthText = t4;
        this.fifthText = t5;
        this.sixthText = t6;
        this.seventhText = t7;
        this.eighthText = t8;
        this.ninthText = t9;
        this.tenthText = t10;
        this.eleventhText = t11;
    }
}
