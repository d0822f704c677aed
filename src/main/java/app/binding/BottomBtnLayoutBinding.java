package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * binding base for a bottom bar made of one ShapeButton inside a ShapeLinearLayout
 */
public abstract class BottomBtnLayoutBinding extends ViewDataBinding {
    public final ShapeButton confirmButton;
    public final ShapeLinearLayout buttonContainer;

    public BottomBtnLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ShapeButton confirmButton
        , ShapeLinearLayout buttonContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.buttonContainer = buttonContainer;
    }
}
