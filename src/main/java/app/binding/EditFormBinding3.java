package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to a form's views. They are assigned once in the constructor and never
 * reassigned.
 */
public abstract class EditFormBinding3 extends ViewDataBinding {
    // fields
    public final cn.albeza.agent_home.view.ScrollEditText editText;
    public final android.widget.EditText editTextOne;
    public final android.widget.EditText editTextTwo;
    public final android.widget.ImageView imgOne;
    public final android.widget.ImageView imgThree;
    public final android.widget.ImageView imgTwo;
    /**
     * This is the binding of an included layout, not a view. Its own views are reached through it.
     */
    public final AbstractBottomButtonsBinding titleBar;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout layoutThree;
    public final android.widget.LinearLayout layoutTwo;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public final com.lihang.ShadowLayout shadowLayout;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Seventeen positional arguments follow the three base ones. The image and layout parameters
     * run One, Three, Two, not numeric order. The TextViews share one type, so a swapped argument
     * compiles and binds the wrong view.
     */
    public EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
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
        , TextView textOne
        , TextView textThree
        , TextView textTwo
        , com.lihang.ShadowLayout shadowLayout
        , TextView textFour
        , TextView textFive
        , TextView textSix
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
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.shadowLayout = shadowLayout;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }


}
