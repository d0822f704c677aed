/*
 * Abstract base holding two LinearLayouts, a ShapeLinearLayout and two TextViews as final fields.
 * Each is stored from the constructor parameter of the same name, with no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class TwoLinerCardBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ShapeLinearLayout shapeLayout;
    public final TextView text1;
    public final TextView text2;

    public TwoLinerCardBinding(Object bindingContext, View root, int id, LinearLayout leftLayout, LinearLayout rightLayout,
                               ShapeLinearLayout shapeLayout, TextView text1, TextView text2) {
        // id is the count of observable fields that ViewDataBinding tracks.
        super(bindingContext, root, id);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.shapeLayout = shapeLayout;
        this.text1 = text1;
        this.text2 = text2;
    }
}
