/*
 * Abstract view holder for two text views: the constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then stores the views as titleText and contentText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {

    public final TextView titleText;

    public final TextView contentText;

    public TwoTextBinding3(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
    }
}
