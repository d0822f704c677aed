/*
 * Holds typed references to an edit form's views: a ScrollEditText, two EditTexts, three
 * ImageViews, three LinearLayouts, six TextViews and a ShadowLayout, plus the binding of an
 * included bottom-button layout. Two of the EditTexts are also reachable under a second name,
 * etSnBegin and etSnEnd, which point at the same objects as firstEditText and secondEditText.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.agent_home.view.ScrollEditText;

import com.lihang.ShadowLayout;

public abstract class EditFormBinding2 extends ViewDataBinding {

    public final ScrollEditText scrollEditText;
    public final EditText firstEditText;
    /**
     * Has no constructor argument of its own; it is set from firstEditText, so both names reach
     * one view.
     */
    public final EditText etSnBegin;
    public final EditText secondEditText;
    /**
     * Set from secondEditText, so both names refer to the same EditText.
     */
    public final EditText etSnEnd;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    /**
     * The binding object of an included layout, not a View; that layout's views are reached
     * through its own fields.
     */
    public final AbstractBottomButtonsBinding includedBar;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final ShadowLayout shadowLayout;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * Takes sixteen views and one nested binding; the first three arguments go to ViewDataBinding.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollEditText scrollEditText, EditText firstEditText, EditText secondEditText,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage,
        AbstractBottomButtonsBinding includedBar, LinearLayout layoutOne, LinearLayout layoutTwo,
        LinearLayout layoutThree, TextView textOne, TextView textTwo, TextView textThree,
        ShadowLayout shadowLayout, TextView textFour, TextView textFive, TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollEditText = scrollEditText;
        this.firstEditText = firstEditText;
        // Must follow the line above, because it copies the value that line just stored.
        this.etSnBegin = this.firstEditText;
        this.secondEditText = secondEditText;
        // Placed after secondEditText is assigned for the same reason as etSnBegin.
        this.etSnEnd = this.secondEditText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.includedBar = includedBar;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.shadowLayout = shadowLayout;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

}
