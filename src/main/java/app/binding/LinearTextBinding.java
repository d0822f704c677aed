/*
 * Holds typed references to a linear layout and a text view for a data-bound layout; neither has
 * an alias.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout mainLayout;
    
    public final TextView txtContent;

    public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mainLayout
        , TextView txtContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.txtContent = txtContent;
    }

}
