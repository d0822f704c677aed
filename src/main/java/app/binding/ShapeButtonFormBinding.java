package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Abstract holder for a form with two shape buttons. All fields are final and set only in the
 * constructor.
 */
public abstract class ShapeButtonFormBinding extends ViewDataBinding {

    public final ShapeButton confirmButton;

    public final ShapeButton cancelButton;

    public final CheckBox agreeCheckBox;

    public final ShapeRelativeLayout shapeLayout;

    public final TextView titleText;

    public final TextView hintText;

    /**
     * Two ShapeButtons and two TextViews share types, so order alone keeps confirm and cancel, or
     * title and hint, apart.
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
        this.cancelButton = cancelButton;
        this.agreeCheckBox = agreeCheckBox;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.hintText = hintText;
    }
}
