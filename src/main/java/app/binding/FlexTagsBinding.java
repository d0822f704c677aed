/*
 * Abstract holder for a detail layout made of four FlexboxLayouts, two icons, five LinearLayout
 * rows and twenty-three TextViews. Each TextView is stored twice, under a numbered name and under
 * a second name, and the constructor makes each pair the very same object, so text set through one
 * field shows through the other. Subclasses supply every view through the constructor by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTagsBinding extends ViewDataBinding {

    /**
     * The four flex containers are assigned in the order flexTop, flexMiddle, flexBottom,
     * flexFooter, matching the first four view parameters.
     */
    @NonNull
    public final FlexboxLayout flexTop;

    @NonNull
    public final FlexboxLayout flexMiddle;

    @NonNull
    public final FlexboxLayout flexBottom;

    @NonNull
    public final FlexboxLayout flexFooter;

    /**
     * closeIcon needs an AppCompatImageView, while iconView accepts any ImageView.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ImageView iconView;

    /**
     * row1 to row5 share one type, so only argument position decides which row each field holds.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final TextView text1;
    public final TextView transStatusText;

    @NonNull
    public final TextView text2;
    public final TextView activityTag;

    @NonNull
    public final TextView text3;
    public final TextView addFlowFeeFlagText;

    @NonNull
    public final TextView text4;
    public final TextView addPremiumFeeFlagText;

    @NonNull
    public final TextView text5;
    public final TextView addServiceFeeFlagText;

    @NonNull
    public final TextView text6;
    public final TextView tvAgentName;

    @NonNull
    public final TextView text7;
    /**
     * cardTypeText is text7; renaming or retyping one member of a pair means changing its
     * assignment in the constructor too.
     */
    public final TextView cardTypeText;

    @NonNull
    public final TextView text8;
    public final TextView tvDirectAgentName;

    @NonNull
    public final TextView text9;
    public final TextView tvMerchantName;

    @NonNull
    public final TextView text10;
    /**
     * payTypeGroupText and payTypeParentText are text10 and text11, neighbours kept apart only by
     * their position.
     */
    public final TextView payTypeGroupText;

    @NonNull
    public final TextView text11;
    public final TextView payTypeParentText;

    @NonNull
    public final TextView text12;
    public final TextView policyNameText;

    @NonNull
    public final TextView text13;
    public final TextView productNameText;

    @NonNull
    public final TextView text14;
    public final TextView settleFeeText;

    @NonNull
    public final TextView text15;
    public final TextView failMsgText;

    @NonNull
    public final TextView text16;
    public final TextView settleStatusText;

    @NonNull
    public final TextView text17;
    public final TextView transOrderNoText;

    @NonNull
    public final TextView text18;
    public final TextView createTimeText;

    @NonNull
    public final TextView text19;
    public final TextView transAccountNoText;

    @NonNull
    public final TextView text20;
    public final TextView amountText;

    @NonNull
    public final TextView text21;
    public final TextView transFeeText;

    @NonNull
    public final TextView text22;
    public final TextView userNoText;

    @NonNull
    public final TextView text23;
    /**
     * Last pair: txtDevSn is text23.
     */
    public final TextView txtDevSn;

    public FlexTagsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FlexboxLayout flexTop,
            FlexboxLayout flexMiddle,
            FlexboxLayout flexBottom,
            FlexboxLayout flexFooter,
            AppCompatImageView closeIcon,
            ImageView iconView,
            LinearLayout row1,
            LinearLayout row2,
            LinearLayout row3,
            LinearLayout row4,
            LinearLayout row5,
            TextView text1,
            TextView text2,
            TextView text3,
            TextView text4,
            TextView text5,
            TextView text6,
            TextView text7,
            TextView text8,
            TextView text9,
            TextView text10,
            TextView text11,
            TextView text12,
            TextView text13,
            TextView text14,
            TextView text15,
            TextView text16,
            TextView text17,
            TextView text18,
            TextView text19,
            TextView text20,
            TextView text21,
            TextView text22,
            TextView text23
    ) {
        // Twenty-three TextView parameters in a row mean a misordered argument still compiles;
        // e.g. passing the view meant for text2 as text1 makes transStatusText and activityTag
        // refer to each other's views.
        super(_bindingComponent, _root, _localFieldCount);
        this.flexTop = flexTop;
        this.flexMiddle = flexMiddle;
        this.flexBottom = flexBottom;
        this.flexFooter = flexFooter;
        this.closeIcon = closeIcon;
        this.iconView = iconView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.text1 = text1;
        // Each alias reads the field just set, so it is the same reference as the numbered field,
        // never a separate view.
        this.transStatusText = this.text1;
        this.text2 = text2;
        this.activityTag = this.text2;
        this.text3 = text3;
        this.addFlowFeeFlagText = this.text3;
        this.text4 = text4;
        this.addPremiumFeeFlagText = this.text4;
        this.text5 = text5;
        this.addServiceFeeFlagText = this.text5;
        this.text6 = text6;
        this.tvAgentName = this.text6;
        this.text7 = text7;
        this.cardTypeText = this.text7;
        this.text8 = text8;
        this.tvDirectAgentName = this.text8;
        this.text9 = text9;
        this.tvMerchantName = this.text9;
        this.text10 = text10;
        this.payTypeGroupText = this.text10;
        this.text11 = text11;
        this.payTypeParentText = this.text11;
        this.text12 = text12;
        this.policyNameText = this.text12;
        this.text13 = text13;
        this.productNameText = this.text13;
        this.text14 = text14;
        this.settleFeeText = this.text14;
        this.text15 = text15;
        this.failMsgText = this.text15;
        this.text16 = text16;
        this.settleStatusText = this.text16;
        this.text17 = text17;
        this.transOrderNoText = this.text17;
        this.text18 = text18;
        this.createTimeText = this.text18;
        this.text19 = text19;
        this.transAccountNoText = this.text19;
        this.text20 = text20;
        this.amountText = this.text20;
        this.text21 = text21;
        this.transFeeText = this.text21;
        this.text22 = text22;
        this.userNoText = this.text22;
        this.text23 = text23;
        this.txtDevSn = this.text23;
    }
}
