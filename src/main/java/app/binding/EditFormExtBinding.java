/*
 * Holds an extended edit form with the same shape as EditFormBinding3, plus a fourth row layout
 * and text view and a seventh text view. Paired fields name one view twice: the constructor stores
 * each argument once and copies it into its alias. Numbered trios arrive in one, three, two order,
 * with layoutFour and textFour after them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormExtBinding extends ViewDataBinding {
    // fields
    public final cn.albeza.agent_home.view.ScrollEditText editText;
    public final cn.albeza.agent_home.view.ScrollEditText scrollEdit;
    public final android.widget.EditText editTextOne;
    public final android.widget.EditText etSnBegin;
    public final android.widget.EditText editTextTwo;
    public final android.widget.EditText etSnEnd;
    public final android.widget.ImageView imgOne;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView imgThree;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView imgTwo;
    public final android.widget.ImageView thirdIcon;
    public final AbstractBottomButtonsBinding titleBar;
    public final AbstractBottomButtonsBinding bottomButtons;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout layoutThree;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout layoutFour;
    public final android.widget.LinearLayout fourthLayout;
    public final TextView textOne;
    public final TextView firstText;
    public final TextView textThree;
    public final TextView secondText;
    public final TextView textTwo;
    public final TextView thirdText;
    public final TextView textFour;
    public final TextView fourthText;
    public final com.lihang.ShadowLayout shadowLayout;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;

    /**
     * A subclass must pass views in this exact order. Swapping the Two and Three arguments would
     * swap which rows the aliases reach, and it would still compile because the types match.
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
        // Each alias is copied from the field just assigned, so both names hold the same
        // reference, or null if null was passed.
        this.scrollEdit = this.editText;
        this.editTextOne = editTextOne;
        this.etSnBegin = this.editTextOne;
        this.editTextTwo = editTextTwo;
        this.etSnEnd = this.editTextTwo;
        this.imgOne = imgOne;
        // Here firstIcon is imgOne, secondIcon is imgThree and thirdIcon is imgTwo, so the alias
        // numbers follow parameter order rather than the source names.
        this.firstIcon = this.imgOne;
        this.imgThree = imgThree;
        this.secondIcon = this.imgThree;
        this.imgTwo = imgTwo;
        this.thirdIcon = this.imgTwo;
        this.titleBar = titleBar;
        // bottomButtons and titleBar are one included binding under two names.
        this.bottomButtons = this.titleBar;
        this.layoutOne = layoutOne;
        this.firstLayout = this.layoutOne;
        this.layoutThree = layoutThree;
        // secondLayout is layoutThree, thirdLayout is layoutTwo and fourthLayout is layoutFour.
        this.secondLayout = this.layoutThree;
        this.layoutTwo = layoutTwo;
        this.thirdLayout = this.layoutTwo;
        this.layoutFour = layoutFour;
        this.fourthLayout = this.layoutFour;
        this.textOne = textOne;
        this.firstText = this.textOne;
        this.textThree = textThree;
        // secondText is textThree, thirdText is textTwo and fourthText is textFour.
        this.secondText = this.textThree;
        this.textTwo = textTwo;
        this.thirdText = this.textTwo;
        this.textFour = textFour;
        this.fourthText = this.textFour;
        // The ShadowLayout and textFive to textSeven are stored under one name only.
        this.shadowLayout = shadowLayout;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }


}
