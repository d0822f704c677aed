/*
 * Abstract data binding base that stores one subtitle TextView after passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleTextBinding extends ViewDataBinding {
    public final TextView subtitleView;

    public SubtitleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
    }
}
