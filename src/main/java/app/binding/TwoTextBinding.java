/*
 * Keeps two final TextView references, textFirst and textSecond, in the order the subclass
 * constructor passes them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView textFirst;
    public final TextView textSecond;

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount
                             , TextView textFirst
            , TextView textSecond
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}
