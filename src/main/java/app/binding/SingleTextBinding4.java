/*
 * Keeps one final TextView reference, passed in by a subclass and stored after the ViewDataBinding
 * constructor has run.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public final TextView textView;

    public SingleTextBinding4(Object bindingComponent, View root, int localFieldCount
                                 , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
