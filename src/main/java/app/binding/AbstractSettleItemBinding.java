/*
 * Holds the views of a settlement item: a title TextView, left and right LinearLayouts each paired
 * with a TextView, and the binding of an included two-button bar; the constructor copies each
 * argument into its field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettleItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final AbstractBottomButtonsBinding bottomButtons;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * Left and right arguments are matched by position only.
     */
    public AbstractSettleItemBinding(Object component, View view, int i,
               TextView title, AbstractBottomButtonsBinding bb, 
               LinearLayout left, LinearLayout right,
               TextView lt, TextView rt) {
        super(component, view, i);
        this.titleText = title;
        this.bottomButtons = bb;
        this.leftLayout = left;
        this.rightLayout = right;
        this.leftText = lt;
        this.rightText = rt;
    }
}
