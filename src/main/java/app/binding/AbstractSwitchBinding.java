/*
 * Stores final references to six row containers and fourteen text views of one layout, handed in
 * by a subclass constructor in a fixed parameter order. Nothing here binds data: ViewDataBinding
 * receives the component, root and field count, and callers work with the views directly through
 * the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Agent detail header: the agent's rows and their status texts.
 */
public abstract class AbstractSwitchBinding extends ViewDataBinding {
    public final LinearLayout layoutAgentName;
    public final LinearLayout layoutContact;
    /**
     * Unlike the other five containers this one is typed ShapeLinearLayout, so a subclass must
     * pass a view of that class in the third view position.
     */
    public final ShapeLinearLayout layoutDetail;
    public final LinearLayout layoutHigherAgent;
    public final LinearLayout layoutRemark;
    public final LinearLayout layoutSales;
    public final TextView txtAddress;
    public final TextView txtAgentName;
    public final TextView txtAgentNo;
    public final TextView txtCashBackStatus;
    public final TextView txtCommissionStatus;
    public final TextView txtContact;
    public final TextView txtHigherAgent;
    public final TextView txtMoblieNo;
    public final TextView txtNickName;
    public final TextView txtOpenClose;
    public final TextView txtRegDate;
    public final TextView txtRemark;
    public final TextView txtSales;
    public final TextView txtStandardCashStatus;

    /**
     * The twenty views are matched to fields only by position. Fourteen parameters share the
     * TextView type, so swapping two of them still compiles but stores each view under the other's
     * field.
     */
    public AbstractSwitchBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layoutAgentName
            , LinearLayout layoutContact
            , ShapeLinearLayout layoutDetail
            , LinearLayout layoutHigherAgent
            , LinearLayout layoutRemark
            , LinearLayout layoutSales
            , TextView txtAddress
            , TextView txtAgentName
            , TextView txtAgentNo
            , TextView txtCashBackStatus
            , TextView txtCommissionStatus
            , TextView txtContact
            , TextView txtHigherAgent
            , TextView txtMoblieNo
            , TextView txtNickName
            , TextView txtOpenClose
            , TextView txtRegDate
            , TextView txtRemark
            , TextView txtSales
            , TextView txtStandardCashStatus
    ) {
        // The base constructor must run before any field is assigned; the count is forwarded
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.layoutAgentName = layoutAgentName;
        this.layoutContact = layoutContact;
        this.layoutDetail = layoutDetail;
        this.layoutHigherAgent = layoutHigherAgent;
        this.layoutRemark = layoutRemark;
        this.layoutSales = layoutSales;
        this.txtAddress = txtAddress;
        this.txtAgentName = txtAgentName;
        this.txtAgentNo = txtAgentNo;
        this.txtCashBackStatus = txtCashBackStatus;
        this.txtCommissionStatus = txtCommissionStatus;
        this.txtContact = txtContact;
        this.txtHigherAgent = txtHigherAgent;
        this.txtMoblieNo = txtMoblieNo;
        this.txtNickName = txtNickName;
        this.txtOpenClose = txtOpenClose;
        this.txtRegDate = txtRegDate;
        this.txtRemark = txtRemark;
        this.txtSales = txtSales;
        this.txtStandardCashStatus = txtStandardCashStatus;
    }
}
