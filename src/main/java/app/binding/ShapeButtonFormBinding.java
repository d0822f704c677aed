/*
 * Abstract view holder for a bar made of two ShapeButtons, a check box, a ShapeRelativeLayout and
 * two text views. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores its six view arguments, then copies five of them into many extra
 * final fields, so 41 field names point at only six objects.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

public abstract class ShapeButtonFormBinding extends ViewDataBinding {

    /**
     * The eleven ShapeButton fields from confirmButton to btnAction all refer to the confirmButton
     * argument, and the seven from cancelButton to btnExtra refer to cancelButton.
     */
    public final ShapeButton confirmButton;
    public final ShapeButton changeButton;
    public final ShapeButton batchButton;
    public final ShapeButton btnBatchSet;
    public final ShapeButton tvIssue;
    public final ShapeButton tvOperate;
    public final ShapeButton btnRecover;
    public final ShapeButton actionButton;
    public final ShapeButton setTextView;
    public final ShapeButton tvChange;
    public final ShapeButton btnAction;

    public final ShapeButton cancelButton;
    public final ShapeButton tvOtherOperate;
    public final ShapeButton btnSecondary;
    public final ShapeButton backView;
    public final ShapeButton tvTransferOrg;
    public final ShapeButton layoutExtra;
    public final ShapeButton btnExtra;

    /**
     * All eight CheckBox fields are the agreeCheckBox argument, so calling setChecked(true) on
     * cbAll makes agreeCheckBox.isChecked() return true, since there is one object.
     */
    public final CheckBox agreeCheckBox;
    public final CheckBox cbSelectAll;
    public final CheckBox checkAll;
    public final CheckBox cbAllCheck;
    public final CheckBox cbAll;
    public final CheckBox selectAll;
    public final CheckBox selectAllCheck;
    public final CheckBox cbAllSelect;

    /**
     * shapeLayout is the only view argument with no extra names.
     */
    public final ShapeRelativeLayout shapeLayout;

    /**
     * titleText and its six aliases through allCheckLayout are one TextView, as are hintText and
     * its six aliases through tvSelectCount; setting text through any of them replaces what the
     * others show.
     */
    public final TextView titleText;
    public final TextView tvSelectAll;
    public final TextView selectAllText;
    public final TextView llSelectAll;
    public final TextView layoutSelectAll;
    public final TextView layoutAllCheck;
    public final TextView allCheckLayout;

    public final TextView hintText;
    public final TextView tvSelectedCount;
    public final TextView selectedCountText;
    public final TextView tvSelectedNum;
    public final TextView tvSelected;
    public final TextView selectedText;
    public final TextView tvSelectCount;

    /**
     * Only six views come in, and every alias is fixed when this constructor finishes; because the
     * fields are final, none can later point at a different view.
     */
    public ShapeButtonFormBinding(Object bindingComponent, View root, int localFieldCount
            , ShapeButton confirmButton
            , ShapeButton cancelButton
            , CheckBox agreeCheckBox
            , ShapeRelativeLayout shapeLayout
            , TextView titleText
            , TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        // Each alias copies the field assigned above it rather than the parameter, which gives the
        // same object, but it has to follow that assignment.
        this.changeButton = this.confirmButton;
        this.batchButton = this.confirmButton;
        this.btnBatchSet = this.confirmButton;
        this.tvIssue = this.confirmButton;
        this.tvOperate = this.confirmButton;
        this.btnRecover = this.confirmButton;
        this.actionButton = this.confirmButton;
        this.setTextView = this.confirmButton;
        this.tvChange = this.confirmButton;
        this.btnAction = this.confirmButton;
        this.cancelButton = cancelButton;
        this.tvOtherOperate = this.cancelButton;
        this.btnSecondary = this.cancelButton;
        this.backView = this.cancelButton;
        this.tvTransferOrg = this.cancelButton;
        this.layoutExtra = this.cancelButton;
        this.btnExtra = this.cancelButton;
        this.agreeCheckBox = agreeCheckBox;
        this.cbSelectAll = this.agreeCheckBox;
        this.checkAll = this.agreeCheckBox;
        this.cbAllCheck = this.agreeCheckBox;
        this.cbAll = this.agreeCheckBox;
        this.selectAll = this.agreeCheckBox;
        this.selectAllCheck = this.agreeCheckBox;
        this.cbAllSelect = this.agreeCheckBox;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.tvSelectAll = this.titleText;
        this.selectAllText = this.titleText;
        this.llSelectAll = this.titleText;
        this.layoutSelectAll = this.titleText;
        this.layoutAllCheck = this.titleText;
        this.allCheckLayout = this.titleText;
        this.hintText = hintText;
        this.tvSelectedCount = this.hintText;
        this.selectedCountText = this.hintText;
        this.tvSelectedNum = this.hintText;
        this.tvSelected = this.hintText;
        this.selectedText = this.hintText;
        this.tvSelectCount = this.hintText;
    }
}
