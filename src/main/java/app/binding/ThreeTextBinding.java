/*
 * Abstract holder for a layout with three text views, each stored once by the constructor in a
 * public final field. Since all three share one type, argument order alone decides which field
 * each fills.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount, TextView text1, TextView text2, TextView text3) {
        super(bindingComponent, root, localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
