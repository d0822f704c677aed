/*
 * Holds the views of a layout with two ShapeButtons inside a ShapeRelativeLayout, and exposes each
 * button under many field names. The constructor passes the component, root view and
 * observed-field count to ViewDataBinding. It then stores btn1 in eight fields and btn2 in ten, so
 * every name in a group refers to the same button object.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * 两个按钮布局的绑定基类
 */
public abstract class AbstractBottomButtonsBinding extends ViewDataBinding {

    public final ShapeButton leftButton;
    public final ShapeButton resetButton;
    public final ShapeButton reset;
    public final ShapeButton btnReset;
    public final ShapeButton sixthText;
    public final ShapeButton resetView;
    public final ShapeButton tvReset;
    public final ShapeButton nameInput;
    public final ShapeButton rightButton;
    public final ShapeButton submitButton;
    public final ShapeButton confirm;
    public final ShapeButton confirmButton;
    public final ShapeButton btnConfirm;
    public final ShapeButton btnSearch;
    public final ShapeButton seventhText;
    public final ShapeButton submitView;
    public final ShapeButton tvConfirm;
    public final ShapeButton contentEditor;
    public final ShapeRelativeLayout buttonLayout;

    public AbstractBottomButtonsBinding(Object component, View view, int i,
               ShapeButton btn1, ShapeButton btn2, ShapeRelativeLayout layout) {
        super(component, view, i);
        // leftButton is set first because the seven fields after it copy it; if btn1 is null, all
        // eight are null.
        this.leftButton = btn1;
        this.resetButton = this.leftButton;
        this.reset = this.leftButton;
        this.btnReset = this.leftButton;
        this.sixthText = this.leftButton;
        this.resetView = this.leftButton;
        this.tvReset = this.leftButton;
        this.nameInput = this.leftButton;
        // Same pattern for btn2: rightButton plus nine copies, down to contentEditor.
        this.rightButton = btn2;
        this.submitButton = this.rightButton;
        this.confirm = this.rightButton;
        this.confirmButton = this.rightButton;
        this.btnConfirm = this.rightButton;
        this.btnSearch = this.rightButton;
        this.seventhText = this.rightButton;
        this.submitView = this.rightButton;
        this.tvConfirm = this.rightButton;
        this.contentEditor = this.rightButton;
        this.buttonLayout = layout;
    }
}
