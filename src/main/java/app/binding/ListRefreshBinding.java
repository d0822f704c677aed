/*
 * Abstract holder for a refreshable list screen: a floating button, an included search binding, a
 * filter LinearLayout, a list, an empty view, a SmartRefreshLayout, an included toolbar binding
 * and three TextViews. Most fields get a second name set from the first, so each pair is one
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListRefreshBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fab;
    /**
     * ivBackTop is the same button as fab.
     */
    public final FloatingActionButton ivBackTop;
    @NonNull
    public final EditTextBinding searchInclude;
    public final EditTextBinding layoutSearchDaltaTor;

    @NonNull
    public final LinearLayout container;
    public final LinearLayout layoutFilter;

    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    public final CommonLinerRecyclerView lvRecord;

    @NonNull
    public final View emptyView;
    /**
     * layoutEmpty is emptyView, typed as a plain View so any view can serve.
     */
    public final View layoutEmpty;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView titleText;
    public final TextView txtPolicyName;

    @NonNull
    public final TextView subtitleText;
    public final TextView txtSortName;

    @NonNull
    public final TextView actionText;
    public final TextView txtStateName;

    /**
     * Parameter names differ from field names: the EditTextBinding called toolbar fills
     * searchInclude, and the ToolbarBinding called loadingView fills the toolbar field.
     */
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
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.ivBackTop = this.fab;
        this.searchInclude = toolbar;
        this.layoutSearchDaltaTor = this.searchInclude;
        this.container = container;
        this.layoutFilter = this.container;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.emptyView = emptyView;
        this.layoutEmpty = this.emptyView;
        this.refreshLayout = refreshLayout;
        // refreshLayout and toolbar are the two fields with no second name.
        this.toolbar = loadingView;
        this.titleText = titleText;
        // txtPolicyName, txtSortName and txtStateName are titleText, subtitleText and actionText,
        // in that order.
        this.txtPolicyName = this.titleText;
        this.subtitleText = subtitleText;
        this.txtSortName = this.subtitleText;
        this.actionText = actionText;
        this.txtStateName = this.actionText;
    }
}
