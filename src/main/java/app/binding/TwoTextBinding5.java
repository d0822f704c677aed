/*
 * Abstract base holding two TextViews, text1 and text2, as final fields set once from the
 * constructor, with no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding5 extends ViewDataBinding {
    public final TextView text1;
    public final TextView text2;

    public TwoTextBinding5(Object bindingContext, View root, int id,
                           TextView text1, TextView text2) {
        super(bindingContext, root, id);

        this.text1 = text1;
        this.text2 = text2;
    }
}
