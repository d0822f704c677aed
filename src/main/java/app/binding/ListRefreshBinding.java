package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract holder of the views and nested bindings of one layout; a subclass maps them from the
 * inflated view and passes them in here.
 */
public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    /**
     * Typed as a nested binding, not a view, as is loadingView below; reach its views through that
     * binding.
     */
    @NonNull
    public final EditTextBinding toolbar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CommonLinerRecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding loadingView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    public ListRefreshBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FloatingActionButton fab,
            EditTextBinding toolbar,
            LinearLayout container,
            CommonLinerRecyclerView recyclerView,
            View emptyView,
            SmartRefreshLayout refreshLayout,
            ToolbarBinding loadingView,
            TextView titleText,
            TextView subtitleText,
            TextView actionText
    ) {
        // Fields are final and set only here, so each reference stays fixed for the binding's
        // life.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.toolbar = toolbar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
