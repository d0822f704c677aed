/*
 * Holds two LinearLayout containers, a CommonLinerRecyclerView, three TextViews and a nested
 * ToolbarBinding as public final fields of an abstract ViewDataBinding.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ShareFormBinding extends ViewDataBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    /**
     * A nested binding rather than a view; nothing here registers it as contained or passes it a
     * lifecycle owner.
     */
    public final app.lib.toolbar.ToolbarBinding toolbar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;

    /**
     * firstContainer and secondContainer share a type, as do the three TextViews, so arguments are
     * matched to fields only by position.
     */
    public ShareFormBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , LinearLayout firstContainer
        , LinearLayout secondContainer
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , app.lib.toolbar.ToolbarBinding toolbar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
