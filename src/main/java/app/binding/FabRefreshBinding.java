/*
 * Abstract holder for a refreshable list screen with a floating action button, a
 * ShapeButtonFormBinding, an empty-state layout and a title text view. The constructor stores each
 * of the six objects it receives, then fills a second field with the same reference, so each is
 * reachable under two names.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRefreshBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final FloatingActionButton btnScrollTop;

    public final CommonLinerRecyclerView contentList;
    public final CommonLinerRecyclerView lvRecord;

    public final RelativeLayout emptyLayout;
    public final RelativeLayout swipeRefresh;

    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout refresh;

    public final TextView titleText;
    public final TextView tvTransactionType;

    public final ShapeButtonFormBinding toolbar;
    public final ShapeButtonFormBinding layoutBtnBatchChange;

    /**
     * Callers pass only these six arguments in this order; the alias fields need no argument of
     * their own.
     */
    public FabRefreshBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addButton, ShapeButtonFormBinding toolbar, CommonLinerRecyclerView contentList, SmartRefreshLayout refreshLayout, RelativeLayout emptyLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        // The alias pairs are btnScrollTop/addButton, layoutBtnBatchChange/toolbar,
        // lvRecord/contentList, refresh/refreshLayout, swipeRefresh/emptyLayout and
        // tvTransactionType/titleText. Each pair holds one object.
        this.btnScrollTop = this.addButton;
        this.toolbar = toolbar;
        this.layoutBtnBatchChange = this.toolbar;
        this.contentList = contentList;
        this.lvRecord = this.contentList;
        this.refreshLayout = refreshLayout;
        this.refresh = this.refreshLayout;
        this.emptyLayout = emptyLayout;
        this.swipeRefresh = this.emptyLayout;
        this.titleText = titleText;
        this.tvTransactionType = this.titleText;
    }
}
