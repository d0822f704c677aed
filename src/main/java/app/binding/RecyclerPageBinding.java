/*
 * Holds typed references for a layout with a container, a recycler view and a title text view. The
 * container gets two extra names and the recycler view one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    public final LinearLayout emptyContainer;
    public final LinearLayout layout;
    public final LinearLayout rootLayout;
    
    public final RecyclerView griddedList;
    public final RecyclerView recyclerView;
    
    public final TextView tvHistoryTitle;

    public RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyContainer
        , RecyclerView griddedList
        , TextView tvHistoryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        // layout and rootLayout are both emptyContainer, so hiding the container through any of
        // the three names hides the same view.
        this.layout = this.emptyContainer;
        this.rootLayout = this.emptyContainer;
        this.griddedList = griddedList;
        this.recyclerView = this.griddedList;
        this.tvHistoryTitle = tvHistoryTitle;
    }

}
