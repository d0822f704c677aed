package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderContentBinding extends ViewDataBinding {

    public final LinerListBinding headerInclude;

    public final TextView contentText;

    /**
     * headerInclude is a nested binding stored as given. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public HeaderContentBinding(Object bindingComponent, View root, int localFieldCount
            , LinerListBinding headerInclude
            , TextView contentText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.contentText = contentText;
    }
}
