/*
 * Abstract holder for a shaped card with title, subtitle, price, count and total text views. The
 * constructor stores each once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ShapeInfoBinding extends ViewDataBinding {

    public final ShapeLinearLayout cardLayout;

    public final TextView countText;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView totalText;

    /**
     * The five text views share one type, so argument order alone decides which field each one
     * lands in.
     */
    public ShapeInfoBinding(Object bindingComponent, View root, int localFieldCount, ShapeLinearLayout cardLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView countText, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.totalText = totalText;
    }
}
