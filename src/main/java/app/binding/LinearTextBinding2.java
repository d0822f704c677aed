/*
 * Abstract holder for a linear container and five text views. The constructor stores each once in
 * a public final field for direct reading.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    /**
     * Views are matched by position: the container first, then text1 to text5.
     */
    public LinearTextBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }
}
