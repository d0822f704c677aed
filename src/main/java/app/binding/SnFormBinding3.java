/*
 * Abstract holder for a form with two EditText inputs and a label, six row layouts, a
 * ShadowLayout, fourteen TextViews and three included bindings: a BottomBtnLayoutBinding, a
 * HeaderRowBinding2 and a ToolbarBinding. The constructor takes 27 references and adds five
 * aliases. layoutBottom aliases includeBar, and groupTypeText, hardwareTypeText, directAgentText
 * and startTypeText alias textOne, textEleven, textThirteen and textFourteen. The includes arrive
 * as binding objects, so their inner views are reached through them, for example
 * includeHeader.titleText.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.lihang.ShadowLayout;

public abstract class SnFormBinding3 extends ViewDataBinding {

    public final EditText inputOne;
    public final TextView labelText;
    public final EditText inputTwo;
    public final BottomBtnLayoutBinding includeBar;
    public final BottomBtnLayoutBinding layoutBottom;
    /**
     * The header carries HeaderRowBinding2's own aliases, so includeHeader.tipText and
     * includeHeader.valueText are one TextView.
     */
    public final HeaderRowBinding2 includeHeader;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final ShadowLayout shadowLayout;
    public final ToolbarBinding includeButton;
    public final TextView textOne;
    public final TextView groupTypeText;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView hardwareTypeText;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView directAgentText;
    public final TextView textFourteen;
    public final TextView startTypeText;

    /**
     * None of the three includes is registered here as a contained binding. Parameter order must
     * be kept, since neighbours of one type swap without a compile error.
     */
    public SnFormBinding3(Object componentIn, View rootIn, int localFieldCountIn, EditText inputOneIn, TextView labelTextIn, EditText inputTwoIn, BottomBtnLayoutBinding includeBarIn, HeaderRowBinding2 includeHeaderIn, LinearLayout rowOneIn, LinearLayout rowTwoIn, LinearLayout rowThreeIn, LinearLayout rowFourIn, LinearLayout rowFiveIn, LinearLayout rowSixIn, ShadowLayout shadowLayoutIn, ToolbarBinding includeButtonIn, TextView textOneIn, TextView textTwoIn, TextView textThreeIn, TextView textFourIn, TextView textFiveIn, TextView textSixIn, TextView textSevenIn, TextView textEightIn, TextView textNineIn, TextView textTenIn, TextView textElevenIn, TextView textTwelveIn, TextView textThirteenIn, TextView textFourteenIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.inputOne = inputOneIn;
        this.labelText = labelTextIn;
        this.inputTwo = inputTwoIn;
        this.includeBar = includeBarIn;
        // layoutBottom and includeBar hold one BottomBtnLayoutBinding, so there is only one bottom
        // bar.
        this.layoutBottom = this.includeBar;
        this.includeHeader = includeHeaderIn;
        this.rowOne = rowOneIn;
        this.rowTwo = rowTwoIn;
        this.rowThree = rowThreeIn;
        this.rowFour = rowFourIn;
        this.rowFive = rowFiveIn;
        this.rowSix = rowSixIn;
        this.shadowLayout = shadowLayoutIn;
        this.includeButton = includeButtonIn;
        this.textOne = textOneIn;
        // textOne is the only early text with a second name. textTwo through textTen and
        // textTwelve have none.
        this.groupTypeText = this.textOne;
        this.textTwo = textTwoIn;
        this.textThree = textThreeIn;
        this.textFour = textFourIn;
        this.textFive = textFiveIn;
        this.textSix = textSixIn;
        this.textSeven = textSevenIn;
        this.textEight = textEightIn;
        this.textNine = textNineIn;
        this.textTen = textTenIn;
        this.textEleven = textElevenIn;
        // textEleven, textThirteen and textFourteen each get one alias here, so the fourteen text
        // views carry eighteen names.
        this.hardwareTypeText = this.textEleven;
        this.textTwelve = textTwelveIn;
        this.textThirteen = textThirteenIn;
        this.directAgentText = this.textThirteen;
        this.textFourteen = textFourteenIn;
        this.startTypeText = this.textFourteen;
    }

}
