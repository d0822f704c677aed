/*
 * Stores seven views of one layout as public final fields of an abstract ViewDataBinding: a check
 * box, a ShapeLinearLayout and five TextViews, each set once from the constructor.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final android.widget.CheckBox checkBox;
    public final com.hjq.shape.layout.ShapeLinearLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView actionText;

    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding,
     * then stores each view in the field of the same name without null checks.
     */
    public CheckableItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , com.hjq.shape.layout.ShapeLinearLayout container
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView hintText
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
