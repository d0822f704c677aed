/*
 * Holds final references to two image views, a LinearLayoutCompat container and a text view, all
 * supplied by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Splash layout: start image, app icon and name.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public final ImageView ivStart;
    public final ImageView ivEnd;
    public final LinearLayoutCompat containerLayout;
    public final TextView tvTitle;

    public AbstractHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivStart
            , ImageView ivEnd
            , LinearLayoutCompat containerLayout
            , TextView tvTitle
    ) {
        // localFieldCount passes straight to ViewDataBinding; this class observes no fields of its
        // own, and its view fields are set only after this call returns.
        super(bindingComponent, root, localFieldCount);
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.containerLayout = containerLayout;
        this.tvTitle = tvTitle;
    }
}
