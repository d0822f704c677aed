/*
 * Holds typed references to a left and a right LinearLayout, one ShapeLinearLayout and two
 * TextViews, supplied by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class LinearPairBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ShapeLinearLayout layout;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * Stores the five arguments unchanged after passing the first three to ViewDataBinding; a view
     * the subclass does not supply stays null.
     */
    public LinearPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout leftLayout, LinearLayout rightLayout, ShapeLinearLayout layout,
        TextView textOne, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

}
