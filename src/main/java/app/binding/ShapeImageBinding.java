/*
 * Abstract base holding a ShapeLinearLayout and an ImageView, stored as iconView from the icon
 * parameter. Both fields are final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ShapeImageBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final ShapeLinearLayout shapeLayout;

    public ShapeImageBinding(Object bindingContext, View root, int id, ImageView icon, ShapeLinearLayout shapeLayout) {
        super(bindingContext, root, id);
        this.iconView = icon;
        this.shapeLayout = shapeLayout;
    }
}
