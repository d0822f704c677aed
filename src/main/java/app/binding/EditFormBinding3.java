/*
 * Holds an edit form: a ScrollEditText, two EditText fields, three icons, three row layouts, six
 * text views, a ShadowLayout and an included AbstractBottomButtonsBinding. Most views are exposed
 * under two field names that point to the same object, so code reading either name sees the same
 * view. The constructor takes the numbered views in one, three, two order and stores each once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding3 extends ViewDataBinding {
    // fields
    public final cn.albeza.agent_home.view.ScrollEditText editText;
    public final cn.albeza.agent_home.view.ScrollEditText scrollEdit;
    public final android.widget.EditText editTextOne;
    public final android.widget.EditText etSnBegin;
    public final android.widget.EditText editTextTwo;
    public final android.widget.EditText etSnEnd;
    public final android.widget.ImageView imgOne;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView imgThree;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.ImageView imgTwo;
    public final android.widget.ImageView endSnIcon;
    public final AbstractBottomButtonsBinding titleBar;
    public final AbstractBottomButtonsBinding bottomButtons;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout layoutThree;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout thirdLayout;
    public final TextView textOne;
    public final TextView firstText;
    public final TextView textThree;
    public final TextView secondText;
    public final TextView textTwo;
    public final TextView thirdText;

    public final com.lihang.ShadowLayout shadowLayout;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Parameter order matters: the second of each numbered trio is the Three view, so imgThree,
     * layoutThree and textThree come before their Two counterparts.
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
        // Each alias is read back from the field just set. Both names refer to the same object,
        // and both are null if null was passed.
        this.scrollEdit = this.editText;
        this.editTextOne = editTextOne;
        this.etSnBegin = this.editTextOne;
        this.editTextTwo = editTextTwo;
        this.etSnEnd = this.editTextTwo;
        this.imgOne = imgOne;
        // secondIcon aliases imgOne, thirdIcon aliases imgThree and endSnIcon aliases imgTwo, so
        // an alias's number does not match its source's number.
        this.secondIcon = this.imgOne;
        this.imgThree = imgThree;
        this.thirdIcon = this.imgThree;
        this.imgTwo = imgTwo;
        this.endSnIcon = this.imgTwo;
        this.titleBar = titleBar;
        this.bottomButtons = this.titleBar;
        this.layoutOne = layoutOne;
        this.firstLayout = this.layoutOne;
        this.layoutThree = layoutThree;
        // secondLayout is layoutThree and thirdLayout is layoutTwo, so a change made through
        // either name changes the same view.
        this.secondLayout = this.layoutThree;
        this.layoutTwo = layoutTwo;
        this.thirdLayout = this.layoutTwo;
        this.textOne = textOne;
        this.firstText = this.textOne;
        this.textThree = textThree;
        // Likewise, secondText is textThree and thirdText is textTwo.
        this.secondText = this.textThree;
        this.textTwo = textTwo;
        this.thirdText = this.textTwo;
        // shadowLayout and textFour to textSix have no alias.
        this.shadowLayout = shadowLayout;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }


}
