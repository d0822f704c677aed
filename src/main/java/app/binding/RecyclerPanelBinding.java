/*
 * Abstract data binding base holding a root layout, a RecyclerView and five text views for a list
 * panel. The constructor forwards the binding plumbing to ViewDataBinding and stores each view
 * unchanged; it sets no adapter or layout manager, so the list stays empty until other code
 * configures it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView footerView;

    public RecyclerPanelBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
        , TextView titleView
        , TextView subtitleView
        , TextView valueView
        , TextView labelView
        , TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
    }
}
