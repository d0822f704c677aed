/*
 * Holds a root LinearLayout and the RecyclerView lvRecord. RecordListBindingImpl fills them from
 * the array that mapBindings produces, with the root first and the list second.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecordListBinding11 extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView lvRecord;
    public RecordListBinding11(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView lvRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.lvRecord = lvRecord;
    }


}
