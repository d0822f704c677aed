package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds two views of a row, the plain root layout and the shaped layout, both fixed at
 * construction.
 */
public abstract class ShapeRowBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ShapeLinearLayout shapeLayout;

    public ShapeRowBinding(Object componentIn, View rootIn, int localFieldCountIn, LinearLayout rootLayoutIn, ShapeLinearLayout shapeLayoutIn) {
        super(componentIn, rootIn, localFieldCountIn);
        this.rootLayout = rootLayoutIn;
        this.shapeLayout = shapeLayoutIn;
    }

}
