/*
 * Holds a CommonLinerRecyclerView and three TextViews for a list with a title row. The constructor
 * stores each one once, from views a subclass has already cast.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ListTitleBinding extends ViewDataBinding {
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public ListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonLinerRecyclerView recyclerView, TextView firstText, TextView secondText
        , TextView thirdText
    ) {
        // Arguments are positional and three share the TextView type, so a subclass must pass them
        // in the order declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
