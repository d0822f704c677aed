/*
 * Holds two text views, txtOne and txtTwo, which a subclass resolves and passes in and which stay
 * fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends ViewDataBinding {
    public final TextView txtOne;
    public final TextView txtTwo;
    public TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtOne
        , TextView txtTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
    }


}
