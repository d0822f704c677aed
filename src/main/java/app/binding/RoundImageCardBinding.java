/*
 * Abstract base holding a CustomRoundAngleImageView, a ShapeLinearLayout and three TextViews as
 * final fields. Each is set once from the constructor in parameter order, with no aliases and no
 * binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.view.CustomRoundAngleImageView;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class RoundImageCardBinding extends ViewDataBinding {

    public final CustomRoundAngleImageView roundImage;
    public final ShapeLinearLayout shapeLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public RoundImageCardBinding(Object bindingContext, View root, int id,
                                 CustomRoundAngleImageView roundImage, ShapeLinearLayout shapeLayout,
                                 TextView text1, TextView text2, TextView text3) {
        // id is ViewDataBinding's count of tracked observable fields, fixed by the subclass.
        super(bindingContext, root, id);

        this.roundImage = roundImage;
        this.shapeLayout = shapeLayout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
