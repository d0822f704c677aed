/*
 * Holds final references to six layouts and sixteen TextViews, each stored under two names: an
 * ordinal one such as textFourth and a descriptive one such as txtAgentName that points to the
 * same object. The constructor takes the 22 views once and fills 44 fields, each time assigning
 * the ordinal field first and then copying it into its alias. Setting text through either name
 * changes the same view; no alias has a second view behind it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class TradeInfoBinding extends ViewDataBinding {

    public final LinearLayout rootInfo;
    public final LinearLayout layoutAgentName;
    public final LinearLayout rootSecond;
    public final LinearLayout layoutContactName;
    public final ShapeLinearLayout shapeLayout;
    /**
     * Same ShapeLinearLayout as shapeLayout; it is the only alias pair of that type here.
     */
    public final ShapeLinearLayout layoutMore;
    public final LinearLayout layoutThird;
    public final LinearLayout layoutParentAgent;
    public final LinearLayout layoutFourth;
    public final LinearLayout layoutRemark;
    public final LinearLayout layoutFifth;
    public final LinearLayout layoutSaleName;
    public final TextView textFirst;
    /**
     * txtCollapse and txtExpand are two different views, textFirst and textSecond.
     */
    public final TextView txtCollapse;
    public final TextView textSecond;
    public final TextView txtExpand;
    public final TextView textThird;
    public final TextView txtAddress;
    public final TextView textFourth;
    public final TextView txtAgentName;
    public final TextView textFifth;
    public final TextView txtAgentNo;
    public final TextView textSixth;
    public final TextView txtActivityCashSwitch;
    public final TextView textSeventh;
    public final TextView txtProfitSwitch;
    public final TextView textEighth;
    public final TextView txtContactName;
    public final TextView textNinth;
    public final TextView txtParentAgentName;
    public final TextView textTenth;
    public final TextView txtMoblieNo;
    public final TextView textEleventh;
    public final TextView txtNickName;
    public final TextView textTwelfth;
    public final TextView txtCreateTime;
    public final TextView textThirteenth;
    public final TextView txtRemark;
    public final TextView textFourteenth;
    public final TextView txtSaleName;
    public final TextView textFifteenth;
    public final TextView txtStandardCashSwitch;
    public final TextView textSixteenth;
    public final TextView txtVasProfitSwitch;

    /**
     * Pairing follows parameter position: the first LinearLayout becomes rootInfo and
     * layoutAgentName, the third TextView becomes textThird and txtAddress, and the tenth becomes
     * textTenth and txtMoblieNo. Passing the text views in another order would give the
     * descriptive names to the wrong views without a compile error.
     */
    public TradeInfoBinding(Object bindingComponent, View root, int localFieldCount
                               , LinearLayout rootInfo, LinearLayout rootSecond
            , ShapeLinearLayout shapeLayout
            , LinearLayout layoutThird
            , LinearLayout layoutFourth
            , LinearLayout layoutFifth
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
            , TextView textFourth
            , TextView textFifth
            , TextView textSixth
            , TextView textSeventh
            , TextView textEighth
            , TextView textNinth
            , TextView textTenth
            , TextView textEleventh
            , TextView textTwelfth
            , TextView textThirteenth
            , TextView textFourteenth
            , TextView textFifteenth
            , TextView textSixteenth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootInfo = rootInfo;
        // Each alias line must stay below its source assignment, because a read of an unassigned
        // final field through this is a compile error.
        this.layoutAgentName = this.rootInfo;
        this.rootSecond = rootSecond;
        this.layoutContactName = this.rootSecond;
        this.shapeLayout = shapeLayout;
        this.layoutMore = this.shapeLayout;
        this.layoutThird = layoutThird;
        this.layoutParentAgent = this.layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutRemark = this.layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSaleName = this.layoutFifth;
        this.textFirst = textFirst;
        this.txtCollapse = this.textFirst;
        this.textSecond = textSecond;
        this.txtExpand = this.textSecond;
        this.textThird = textThird;
        this.txtAddress = this.textThird;
        this.textFourth = textFourth;
        this.txtAgentName = this.textFourth;
        this.textFifth = textFifth;
        this.txtAgentNo = this.textFifth;
        this.textSixth = textSixth;
        this.txtActivityCashSwitch = this.textSixth;
        this.textSeventh = textSeventh;
        this.txtProfitSwitch = this.textSeventh;
        this.textEighth = textEighth;
        this.txtContactName = this.textEighth;
        this.textNinth = textNinth;
        this.txtParentAgentName = this.textNinth;
        this.textTenth = textTenth;
        this.txtMoblieNo = this.textTenth;
        this.textEleventh = textEleventh;
        this.txtNickName = this.textEleventh;
        this.textTwelfth = textTwelfth;
        this.txtCreateTime = this.textTwelfth;
        this.textThirteenth = textThirteenth;
        this.txtRemark = this.textThirteenth;
        this.textFourteenth = textFourteenth;
        this.txtSaleName = this.textFourteenth;
        this.textFifteenth = textFifteenth;
        this.txtStandardCashSwitch = this.textFifteenth;
        this.textSixteenth = textSixteenth;
        this.txtVasProfitSwitch = this.textSixteenth;
    }

}
