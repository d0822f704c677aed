/*
 * Abstract view holder for a record list with a LinearLayout container, a RecyclerView and five
 * text views. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each argument in its own final field, with no aliases.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding8 extends ViewDataBinding {

    public final LinearLayout listContainer;

    public final RecyclerView recordRecycler;

    public final TextView totalText;

    public final TextView amountText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView statusText;

    /**
     * The five TextView arguments are matched only by position, so swapping two of them still
     * compiles but mixes up totalText to statusText.
     */
    public RecordListBinding8(Object bindingComponent, View root, int localFieldCount
            , LinearLayout listContainer
            , RecyclerView recordRecycler
            , TextView totalText
            , TextView amountText
            , TextView countText
            , TextView dateText
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.recordRecycler = recordRecycler;
        this.totalText = totalText;
        this.amountText = amountText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
