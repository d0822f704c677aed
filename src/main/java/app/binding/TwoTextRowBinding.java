/*
 * Abstract data binding base for a row with a root LinearLayout, a title and a value TextView,
 * each stored unchanged after ViewDataBinding receives the binding component, root and local field
 * count.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    public TwoTextRowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView titleView
        , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
