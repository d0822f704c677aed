/*
 * Holds a row's linear layout and its text view for subclass bindings, passing the first three
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final TextView label;

    public TextRowBinding(Object obj, View view, int i,
                          LinearLayout linearLayout,
                          TextView textView) {
        super(obj, view, i);
        this.root = linearLayout;
        this.label = textView;
    }
}
