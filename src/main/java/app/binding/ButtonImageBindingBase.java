/*
 * Holds final references to a save button, a shaped image, the LinearLayout around it, a text view
 * and a nested toolbar binding, all supplied by a subclass. Only the component, root and field
 * count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeButton;

/**
 * Electronic code page: QR code image, device number and a save button.
 */
public abstract class ButtonImageBindingBase extends ViewDataBinding {
    public final ShapeButton saveButton;
    public final ShapeableImageView qrCodeImage;
    public final LinearLayout qrCodeLayout;
    /**
     * A binding of an included layout, not a view.
     */
    public final ToolbarBinding toolbar;
    public final TextView snText;

    /**
     * Parameters map to fields by position; unlike the larger holders, the five have distinct
     * types.
     */
    public ButtonImageBindingBase(Object bindingComponent, View root, int localFieldCount
            , ShapeButton saveButton
            , ShapeableImageView qrCodeImage
            , LinearLayout qrCodeLayout
            , ToolbarBinding toolbar
            , TextView snText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.qrCodeImage = qrCodeImage;
        this.qrCodeLayout = qrCodeLayout;
        this.toolbar = toolbar;
        this.snText = snText;
    }
}
