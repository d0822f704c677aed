/*
 * Holds the views of a list item for an abstract binding. They are an AppCompatImageView, a
 * ShapeableImageView, five FlexboxLayouts, three row LinearLayouts, a nested RecyclerView, a
 * ShapeLinearLayout, fifteen TextViews and four plain Views. The constructor stores those 31 views
 * in public final fields. It then fills 22 more fields as second names for some of them, so pairs
 * such as firstText and agentNameText, or dividerThree and indicatorDot, hold the same object.
 * Setting text, visibility or listeners through one name of a pair affects the other.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ListItemBinding extends ViewDataBinding {

    public final AppCompatImageView avatarImage;
    public final ShapeableImageView shapeImage;
    public final ShapeableImageView ivHeadIcon;
    public final FlexboxLayout tagsLayoutA;
    public final FlexboxLayout labelItemRalbeRia;
    public final FlexboxLayout tagsLayoutB;
    public final FlexboxLayout tagsLayoutC;
    public final FlexboxLayout tagsLayoutD;
    public final FlexboxLayout tagsLayoutE;
    public final FlexboxLayout tagsLayoutK;
    public final LinearLayout rowLayoutA;
    public final LinearLayout rowLayoutL;
    public final LinearLayout rowLayoutB;
    public final LinearLayout rowLayoutM;
    public final LinearLayout rowLayoutC;
    public final LinearLayout llSetBrandServiceFeeRoot;
    public final RecyclerView itemList;
    public final ShapeLinearLayout shapeLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstText;
    public final TextView agentNameText;
    public final TextView secondText;
    public final TextView agentNoText;
    public final TextView thirdText;
    public final TextView transferView;
    public final TextView fourthText;
    public final TextView balanceText;
    public final TextView fifthText;
    public final TextView deductTipView;
    public final TextView sixthText;
    public final TextView policyListView;
    public final TextView seventhText;
    public final TextView debtText;
    public final TextView eighthText;
    public final TextView levelOneView;
    public final TextView ninthText;
    public final TextView settleCardView;
    public final TextView tenthText;
    public final TextView totalAmountText;
    public final TextView eleventhText;
    public final TextView fundSourceTipText;
    public final TextView twelfthText;
    public final TextView waitDeductedText;
    public final TextView thirteenthText;
    public final TextView settleView;
    public final View dividerOne;
    /**
     * Declared as View because it receives dividerOne's reference. TextView methods are not
     * reachable through this field without a cast.
     */
    public final View ralbeRiaText;
    public final View dividerTwo;
    public final View dividerThree;
    public final View indicatorDot;
    public final View dividerFour;
    public final View indicatorLine;

    /**
     * Arguments are grouped by type in the order listed. Adjacent parameters share a type, so a
     * caller that swaps two of them still compiles but binds the wrong view.
     */
    public ListItemBinding(Object componentIn, View rootIn, int localFieldCountIn, AppCompatImageView avatarImageIn, ShapeableImageView shapeImageIn, FlexboxLayout tagsLayoutAIn, FlexboxLayout tagsLayoutBIn, FlexboxLayout tagsLayoutCIn, FlexboxLayout tagsLayoutDIn, FlexboxLayout tagsLayoutEIn, LinearLayout rowLayoutAIn, LinearLayout rowLayoutBIn, LinearLayout rowLayoutCIn, RecyclerView itemListIn, ShapeLinearLayout shapeLayoutIn, TextView titleTextIn, TextView subtitleTextIn, TextView firstTextIn, TextView secondTextIn, TextView thirdTextIn, TextView fourthTextIn, TextView fifthTextIn, TextView sixthTextIn, TextView seventhTextIn, TextView eighthTextIn, TextView ninthTextIn, TextView tenthTextIn, TextView eleventhTextIn, TextView twelfthTextIn, TextView thirteenthTextIn, View dividerOneIn, View dividerTwoIn, View dividerThreeIn, View dividerFourIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.avatarImage = avatarImageIn;
        this.shapeImage = shapeImageIn;
        // Copies the shapeImage reference rather than naming a separate view, so both fields hold
        // one ShapeableImageView.
        this.ivHeadIcon = this.shapeImage;
        this.tagsLayoutA = tagsLayoutAIn;
        this.labelItemRalbeRia = this.tagsLayoutA;
        this.tagsLayoutB = tagsLayoutBIn;
        this.tagsLayoutC = tagsLayoutCIn;
        this.tagsLayoutD = tagsLayoutDIn;
        this.tagsLayoutE = tagsLayoutEIn;
        // tagsLayoutK shares tagsLayoutE's view. tagsLayoutB to tagsLayoutD have no second name.
        this.tagsLayoutK = this.tagsLayoutE;
        this.rowLayoutA = rowLayoutAIn;
        this.rowLayoutL = this.rowLayoutA;
        this.rowLayoutB = rowLayoutBIn;
        this.rowLayoutM = this.rowLayoutB;
        this.rowLayoutC = rowLayoutCIn;
        // Same row as rowLayoutC, so the three row layouts are reachable under six field names.
        this.llSetBrandServiceFeeRoot = this.rowLayoutC;
        this.itemList = itemListIn;
        this.shapeLayout = shapeLayoutIn;
        this.titleText = titleTextIn;
        this.subtitleText = subtitleTextIn;
        this.firstText = firstTextIn;
        // From here, firstText through thirteenthText each get one alias, giving 26 names for 13
        // views. titleText and subtitleText have none.
        this.agentNameText = this.firstText;
        this.secondText = secondTextIn;
        this.agentNoText = this.secondText;
        this.thirdText = thirdTextIn;
        this.transferView = this.thirdText;
        this.fourthText = fourthTextIn;
        this.balanceText = this.fourthText;
        this.fifthText = fifthTextIn;
        this.deductTipView = this.fifthText;
        this.sixthText = sixthTextIn;
        this.policyListView = this.sixthText;
        this.seventhText = seventhTextIn;
        this.debtText = this.seventhText;
        this.eighthText = eighthTextIn;
        this.levelOneView = this.eighthText;
        this.ninthText = ninthTextIn;
        this.settleCardView = this.ninthText;
        this.tenthText = tenthTextIn;
        this.totalAmountText = this.tenthText;
        this.eleventhText = eleventhTextIn;
        this.fundSourceTipText = this.eleventhText;
        this.twelfthText = twelfthTextIn;
        this.waitDeductedText = this.twelfthText;
        this.thirteenthText = thirteenthTextIn;
        this.settleView = this.thirteenthText;
        // Of the four plain views, only dividerTwo has no alias. dividerOne, dividerThree and
        // dividerFour are also reachable as ralbeRiaText, indicatorDot and indicatorLine.
        this.dividerOne = dividerOneIn;
        this.ralbeRiaText = this.dividerOne;
        this.dividerTwo = dividerTwoIn;
        this.dividerThree = dividerThreeIn;
        this.indicatorDot = this.dividerThree;
        this.dividerFour = dividerFourIn;
        this.indicatorLine = this.dividerFour;
    }

}
