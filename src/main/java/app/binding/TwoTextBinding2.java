/*
 * Holds typed references to two TextViews that a subclass passes in after mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    public final TextView textOne;
    public final TextView textTwo;

    /**
     * Stores both views as given; the first three arguments go to ViewDataBinding.
     */
    public TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textOne, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

}
