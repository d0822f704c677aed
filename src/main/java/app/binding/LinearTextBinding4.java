/*
 * Holds a root LinearLayout, a title text view and two more text views, which a subclass resolves
 * and passes in. Each is stored once, in parameter order, with no alias and no null check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding4 extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final TextView textTitle;
    public final TextView txtOne;
    public final TextView txtTwo;
    public LinearTextBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , TextView textTitle
        , TextView txtOne
        , TextView txtTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textTitle = textTitle;
        this.txtOne = txtOne;
        this.txtTwo = txtTwo;
    }


}
