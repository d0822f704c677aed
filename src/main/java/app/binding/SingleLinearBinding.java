/*
 * Holds a single root LinearLayout for a layout with no other referenced views; the constructor
 * stores it once, after the base ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public SingleLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
