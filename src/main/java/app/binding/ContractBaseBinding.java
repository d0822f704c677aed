/*
 * Holds final references to forty-six parts of one layout, handed in by a subclass in a fixed
 * parameter order. They are a ShapeButton, a ShapeRelativeLayout, twenty-three LinearLayout rows,
 * the binding of an included toolbar layout and twenty text views. The class contains no binding
 * logic: ViewDataBinding receives the component, root and field count, and all other work goes
 * through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Contract detail page: contract, parties B and C, product and sale rows.
 */
public abstract class ContractBaseBinding extends ViewDataBinding {
    public final ShapeButton btnConfirm;
    public final ShapeRelativeLayout layout;
    /**
     * The twenty-three LinearLayout fields form one block, and no code links them to the text
     * views. Hiding a row's container and setting its text are therefore separate calls on
     * separate fields.
     */
    public final LinearLayout llContractStatuscontent;
    public final LinearLayout llContractTitlecontent;
    public final LinearLayout llEndTime;
    public final LinearLayout llPartBBgName;
    public final LinearLayout llPartBBgNoContent;
    public final LinearLayout llPartBContent;
    public final LinearLayout llPartBName;
    public final LinearLayout llPartBPhoneecontent;
    public final LinearLayout llPartBSignStatusContent;
    public final LinearLayout llPartCBgName;
    public final LinearLayout llPartCBgNoContent;
    public final LinearLayout llPartyC;
    public final LinearLayout llPartCName;
    public final LinearLayout llPartCPhoneecontent;
    public final LinearLayout llPartCSignStatusContent;
    public final LinearLayout llProductName;
    public final LinearLayout llSaleContent;
    public final LinearLayout llSaleName;
    public final LinearLayout llSendTime;
    public final LinearLayout llTorelateContract;
    public final LinearLayout llUseTimeEndContent;
    public final LinearLayout llUseTimeStartContent;
    public final LinearLayout llXieyiContent;
    /**
     * A nested binding, not a view. It sits between the last LinearLayout and the first TextView
     * both here and in the constructor, so positional edits must step around it.
     */
    public final ToolbarBinding toolbarInclude;
    /**
     * The twenty TextView fields start here. Party B and party C each get five texts in the same
     * order: subject, number, name, mobile and sign state.
     */
    public final TextView tvContractState;
    public final TextView tvContractName;
    public final TextView tvSignDeadLine;
    public final TextView tvPartyBSubject;
    public final TextView tvPartyBNo;
    public final TextView tvPartyBName;
    public final TextView tvPartyBMobile;
    public final TextView tvPartyBSignState;
    public final TextView tvPartyCSubject;
    public final TextView tvPartyCNo;
    public final TextView tvPartyCName;
    public final TextView tvPartyCMobile;
    public final TextView tvPartyCSignState;
    public final TextView tvProductName;
    public final TextView tvSaleName;
    public final TextView tvSendTime;
    public final TextView tvToRelateContract;
    /**
     * The end-time field comes before the start-time field, here and in the constructor, just as
     * llUseTimeEndContent precedes llUseTimeStartContent. A caller passing start before end would
     * store each under the other's name with no compile error.
     */
    public final TextView tvValidEndTime;
    public final TextView tvValidStartTime;
    /**
     * Declared and passed last, after the time fields, not next to the contract state and name at
     * the top of the text list.
     */
    public final TextView tvContractNo;

    /**
     * Parameters map to fields purely by position. Forty-three of the forty-six are LinearLayout
     * or TextView, so inserting or dropping one shifts every later view into a neighbouring field
     * without a compile error, and the subclass argument list must change in step.
     */
    public ContractBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ShapeButton btnConfirm
            , ShapeRelativeLayout layout
            , LinearLayout llContractStatuscontent
            , LinearLayout llContractTitlecontent
            , LinearLayout llEndTime
            , LinearLayout llPartBBgName
            , LinearLayout llPartBBgNoContent
            , LinearLayout llPartBContent
            , LinearLayout llPartBName
            , LinearLayout llPartBPhoneecontent
            , LinearLayout llPartBSignStatusContent
            , LinearLayout llPartCBgName
            , LinearLayout llPartCBgNoContent
            , LinearLayout llPartyC
            , LinearLayout llPartCName
            , LinearLayout llPartCPhoneecontent
            , LinearLayout llPartCSignStatusContent
            , LinearLayout llProductName
            , LinearLayout llSaleContent
            , LinearLayout llSaleName
            , LinearLayout llSendTime
            , LinearLayout llTorelateContract
            , LinearLayout llUseTimeEndContent
            , LinearLayout llUseTimeStartContent
            , LinearLayout llXieyiContent
            , ToolbarBinding toolbarInclude
            , TextView tvContractState
            , TextView tvContractName
            , TextView tvSignDeadLine
            , TextView tvPartyBSubject
            , TextView tvPartyBNo
            , TextView tvPartyBName
            , TextView tvPartyBMobile
            , TextView tvPartyBSignState
            , TextView tvPartyCSubject
            , TextView tvPartyCNo
            , TextView tvPartyCName
            , TextView tvPartyCMobile
            , TextView tvPartyCSignState
            , TextView tvProductName
            , TextView tvSaleName
            , TextView tvSendTime
            , TextView tvToRelateContract
            , TextView tvValidEndTime
            , TextView tvValidStartTime
            , TextView tvContractNo
    ) {
        // localFieldCount passes through unchanged; this class adds no observed fields of its own.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.layout = layout;
        this.llContractStatuscontent = llContractStatuscontent;
        this.llContractTitlecontent = llContractTitlecontent;
        this.llEndTime = llEndTime;
        this.llPartBBgName = llPartBBgName;
        this.llPartBBgNoContent = llPartBBgNoContent;
        this.llPartBContent = llPartBContent;
        this.llPartBName = llPartBName;
        this.llPartBPhoneecontent = llPartBPhoneecontent;
        this.llPartBSignStatusContent = llPartBSignStatusContent;
        this.llPartCBgName = llPartCBgName;
        this.llPartCBgNoContent = llPartCBgNoContent;
        this.llPartyC = llPartyC;
        this.llPartCName = llPartCName;
        this.llPartCPhoneecontent = llPartCPhoneecontent;
        this.llPartCSignStatusContent = llPartCSignStatusContent;
        this.llProductName = llProductName;
        this.llSaleContent = llSaleContent;
        this.llSaleName = llSaleName;
        this.llSendTime = llSendTime;
        this.llTorelateContract = llTorelateContract;
        this.llUseTimeEndContent = llUseTimeEndContent;
        this.llUseTimeStartContent = llUseTimeStartContent;
        this.llXieyiContent = llXieyiContent;
        this.toolbarInclude = toolbarInclude;
        this.tvContractState = tvContractState;
        this.tvContractName = tvContractName;
        this.tvSignDeadLine = tvSignDeadLine;
        this.tvPartyBSubject = tvPartyBSubject;
        this.tvPartyBNo = tvPartyBNo;
        this.tvPartyBName = tvPartyBName;
        this.tvPartyBMobile = tvPartyBMobile;
        this.tvPartyBSignState = tvPartyBSignState;
        this.tvPartyCSubject = tvPartyCSubject;
        this.tvPartyCNo = tvPartyCNo;
        this.tvPartyCName = tvPartyCName;
        this.tvPartyCMobile = tvPartyCMobile;
        this.tvPartyCSignState = tvPartyCSignState;
        this.tvProductName = tvProductName;
        this.tvSaleName = tvSaleName;
        this.tvSendTime = tvSendTime;
        this.tvToRelateContract = tvToRelateContract;
        this.tvValidEndTime = tvValidEndTime;
        this.tvValidStartTime = tvValidStartTime;
        this.tvContractNo = tvContractNo;
    }
}
