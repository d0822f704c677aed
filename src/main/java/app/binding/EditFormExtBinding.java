package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Same form fields as EditFormBinding3, plus layoutFour, textFour and textSeven.
 */
public abstract class EditFormExtBinding extends ViewDataBinding {
    // fields
    public final cn.albeza.agent_home.view.ScrollEditText editText;
    public final android.widget.EditText editTextOne;
    public final android.widget.EditText editTextTwo;
    public final android.widget.ImageView imgOne;
    public final android.widget.ImageView imgThree;
    public final android.widget.ImageView imgTwo;
    /**
     * Included-layout binding, not a view. Its views are reached through it.
     */
    public final AbstractBottomButtonsBinding titleBar;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout layoutThree;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout layoutFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public final TextView textFour;
    public final com.lihang.ShadowLayout shadowLayout;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;

    /**
     * Images run One, Three, Two. Layouts run One, Three, Two, Four, and texts run One, Three,
     * Two, Four before shadowLayout. Callers must keep this order, because same-typed arguments
     * swap silently.
     */
    public EditFormExtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.albeza.agent_home.view.ScrollEditText editText
        , android.widget.EditText editTextOne
        , android.widget.EditText editTextTwo
        , android.widget.ImageView imgOne
        , android.widget.ImageView imgThree
        , android.widget.ImageView imgTwo
        , AbstractBottomButtonsBinding titleBar
        , android.widget.LinearLayout layoutOne
        , android.widget.LinearLayout layoutThree
        , android.widget.LinearLayout layoutTwo
        , android.widget.LinearLayout layoutFour
        , TextView textOne
        , TextView textThree
        , TextView textTwo
        , TextView textFour
        , com.lihang.ShadowLayout shadowLayout
        , TextView textFive
        , TextView textSix
        , TextView textSeven
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.imgOne = imgOne;
        this.imgThree = imgThree;
        this.imgTwo = imgTwo;
        this.titleBar = titleBar;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.textFour = textFour;
        this.shadowLayout = shadowLayout;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }


}
