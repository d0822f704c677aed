/*
 * Abstract data binding base holding two label and two value text views for a row, stored exactly
 * as the constructor receives them after ViewDataBinding setup, with no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextRowBinding extends ViewDataBinding {
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView valueOne;
    public final TextView valueTwo;

    public FourTextRowBinding(Object bindingComponent, View root, int localFieldCount
        , TextView labelOne
        , TextView labelTwo
        , TextView valueOne
        , TextView valueTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }
}
