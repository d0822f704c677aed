/*
 * Holds typed references to the views of a bottom button layout for data binding subclasses: one
 * button and one linear container, each reachable under several field names. The constructor hands
 * the binding plumbing to ViewDataBinding and then fills every field from its two view arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public abstract class BottomBtnLayoutBinding extends ViewDataBinding {
    /**
     * Every other ShapeButton field below is assigned this same object, so a listener, text or
     * visibility set through any of them acts on one button.
     */
    public final ShapeButton confirmButton;
    public final ShapeButton txtAddPolicy;
    public final ShapeButton btnConfirm;
    public final ShapeButton tvAction;
    public final ShapeButton rightText;
    public final ShapeButton submitBtn;
    public final ShapeButton btnSubmit;
    public final ShapeButton tvRight;
    public final ShapeButton submitButton;
    public final ShapeButton btnNext;
    public final ShapeButton addText;
    public final ShapeButton actionText;
    /**
     * layoutAddPolicy is set to this same container, so both names refer to one layout.
     */
    public final ShapeLinearLayout buttonContainer;
    public final ShapeLinearLayout layoutAddPolicy;

    public BottomBtnLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ShapeButton confirmButton
        , ShapeLinearLayout buttonContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.txtAddPolicy = this.confirmButton;
        this.btnConfirm = this.confirmButton;
        this.tvAction = this.confirmButton;
        this.rightText = this.confirmButton;
        this.submitBtn = this.confirmButton;
        this.btnSubmit = this.confirmButton;
        this.tvRight = this.confirmButton;
        this.submitButton = this.confirmButton;
        this.btnNext = this.confirmButton;
        this.addText = this.confirmButton;
        this.actionText = this.confirmButton;
        this.buttonContainer = buttonContainer;
        this.layoutAddPolicy = this.buttonContainer;
    }
}
