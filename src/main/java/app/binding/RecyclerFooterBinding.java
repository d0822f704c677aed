/*
 * Stores an included AbstractBottomButtonsBinding, a RecyclerView and three TextViews, all passed
 * in by a subclass. txtRangeType is a second name for textSecond, not a view of its own, so five
 * arguments fill six fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFooterBinding extends ViewDataBinding {

    public final AbstractBottomButtonsBinding titleBar;
    public final RecyclerView recyclerView;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView txtRangeType;
    public final TextView textThird;

    public RecyclerFooterBinding(Object bindingComponent, View root, int localFieldCount
            , AbstractBottomButtonsBinding titleBar
            , RecyclerView recyclerView
            , TextView textFirst
            , TextView textSecond
            , TextView textThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        // Has to follow the textSecond assignment, because a read of an unassigned final field
        // through this does not compile.
        this.txtRangeType = this.textSecond;
        this.textThird = textThird;
    }

}
