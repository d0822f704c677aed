/*
 * Holds a LinearLayout container and two TextViews of one row layout as public final fields of an
 * abstract ViewDataBinding.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitledRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    /**
     * The two TextView parameters share a type, so they are matched to fields only by position.
     */
    public TitledRowBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
