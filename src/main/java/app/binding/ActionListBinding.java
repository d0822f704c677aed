/*
 * Abstract view holder for a layout with one CommonLinerRecyclerView list and two text views. A
 * subclass finds the views and passes them in; the constructor hands the binding component, root
 * and local field count to ViewDataBinding, then keeps each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class ActionListBinding extends ViewDataBinding {

    public final CommonLinerRecyclerView listView;

    public final TextView titleText;

    public final TextView actionText;

    public ActionListBinding(Object bindingComponent, View root, int localFieldCount
            , CommonLinerRecyclerView listView
            , TextView titleText
            , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
