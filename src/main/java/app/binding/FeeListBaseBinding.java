/*
 * Abstract holder for a layout with one recycler list, three LinearLayouts and eight TextViews. It
 * stores each view in a final public field and leaves layout mapping and the binding pass to
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

public abstract class FeeListBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final CommonLinerRecyclerView recyclerView;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView feeView;
    public final TextView rateView;
    public final TextView dateView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView noteView;

    public FeeListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout contentLayout
        , LinearLayout headerLayout
        , LinearLayout footerLayout
        , CommonLinerRecyclerView recyclerView
        , TextView titleView
        , TextView amountView
        , TextView feeView
        , TextView rateView
        , TextView dateView
        , TextView nameView
        , TextView statusView
        , TextView noteView
    ) {
        // bindingComponent is taken as Object and handed with root and the local field count
        // straight to ViewDataBinding. Each view below is stored exactly as passed, null included,
        // and never reassigned.
        super(bindingComponent, root, localFieldCount);
          this.contentLayout = contentLayout;
          this.headerLayout = headerLayout;
          this.footerLayout = footerLayout;
          this.recyclerView = recyclerView;
          this.titleView = titleView;
          this.amountView = amountView;
          this.feeView = feeView;
          this.rateView = rateView;
          this.dateView = dateView;
          this.nameView = nameView;
          this.statusView = statusView;
          this.noteView = noteView;
    }

}
