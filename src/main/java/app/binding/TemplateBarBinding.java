/*
 * Abstract holder for a bar of three ShapeButtons inside a ShapeLinearLayout. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and keeps the views
 * that a concrete subclass hands in. It has no dirty flags or binding logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Bottom bar of three buttons.
 */
public abstract class TemplateBarBinding extends ViewDataBinding {
    public final ShapeButton btnNext;
    public final ShapeButton btnUpdateTrafficFee;
    public final ShapeButton btnVasFree;
    public final ShapeLinearLayout layout;

    public TemplateBarBinding(Object bindingComponent, View root, int localFieldCount
            , ShapeButton btnNext
            , ShapeButton btnUpdateTrafficFee
            , ShapeButton btnVasFree
            , ShapeLinearLayout layout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.btnUpdateTrafficFee = btnUpdateTrafficFee;
        this.btnVasFree = btnVasFree;
        this.layout = layout;
    }
}
