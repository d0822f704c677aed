/*
 * Abstract data binding base for a form screen combining four edit fields, a logo, front and back
 * rounded photo views, five row layouts, label and value text views, and three nested bindings: a
 * toolbar binding, a bottom button bar and an EditFormBinding5 include. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each of its
 * twenty-one view arguments in the same-named field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.view.CustomRoundAngleImageView;

public abstract class InputFormBinding2 extends ViewDataBinding {
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    /**
     * Despite the include-style name, this field is typed EditFormBinding5, while the toolbar
     * binding is held in the separate toolbar field below.
     */
    public final EditFormBinding5 toolbarInclude;
    public final AppCompatImageView logoImage;
    public final CustomRoundAngleImageView photoFrontImage;
    public final CustomRoundAngleImageView photoBackImage;
    /**
     * Through this BottomBtnLayoutBinding, every button alias such as btnSubmit or btnNext
     * resolves to one ShapeButton.
     */
    public final BottomBtnLayoutBinding buttonBar;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final ToolbarBinding toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    /**
     * Subclasses must pass arguments in the constructor's order, where fourthEdit falls between
     * labelTwo and valueOne; swapping two same-typed views compiles but binds the wrong widgets.
     */
    public final EditText fourthEdit;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;

    public InputFormBinding2(Object bindingComponent, View root, int localFieldCount
        , EditText firstEdit
        , EditText secondEdit
        , EditText thirdEdit
        , EditFormBinding5 toolbarInclude
        , AppCompatImageView logoImage
        , CustomRoundAngleImageView photoFrontImage
        , CustomRoundAngleImageView photoBackImage
        , BottomBtnLayoutBinding buttonBar
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , LinearLayout rowThree
        , LinearLayout rowFour
        , LinearLayout rowFive
        , ToolbarBinding toolbar
        , TextView labelOne
        , TextView labelTwo
        , EditText fourthEdit
        , TextView valueOne
        , TextView valueTwo
        , TextView valueThree
        , TextView valueFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.toolbarInclude = toolbarInclude;
        this.logoImage = logoImage;
        this.photoFrontImage = photoFrontImage;
        this.photoBackImage = photoBackImage;
        this.buttonBar = buttonBar;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.fourthEdit = fourthEdit;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }
}
