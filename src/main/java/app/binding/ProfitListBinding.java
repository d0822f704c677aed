/*
 * Keeps a LinearLayout container, a CommonLinerRecyclerView and five TextViews of a profit list
 * layout as public final fields of an abstract ViewDataBinding; ServiceProfitBinding supplies them
 * from its mapped slots.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProfitListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    public final android.widget.TextView titleLeftText;
    public final android.widget.TextView serviceTitleText;
    public final android.widget.TextView downlevelProfitText;
    public final android.widget.TextView profitPercentTitleText;
    public final android.widget.TextView nameText;

    /**
     * Views are matched to fields only by argument position; the five TextView parameters are
     * adjacent and share a type, so reordering them compiles but moves views between fields.
     */
    public ProfitListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout container
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , android.widget.TextView titleLeftText
        , android.widget.TextView serviceTitleText
        , android.widget.TextView downlevelProfitText
        , android.widget.TextView profitPercentTitleText
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleLeftText = titleLeftText;
        this.serviceTitleText = serviceTitleText;
        this.downlevelProfitText = downlevelProfitText;
        this.profitPercentTitleText = profitPercentTitleText;
        this.nameText = nameText;
    }
}
