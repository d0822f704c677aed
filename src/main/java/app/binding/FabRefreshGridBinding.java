/*
 * Holds the view references of a screen with a floating action button, a pull-to-refresh list, an
 * empty-state layout, an included toolbar and a title. Subclasses pass the already-cast views to
 * the constructor, which stores each one once. lvRecord and tvTotalCount are second names for
 * recyclerView and titleText, so code using either name reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lib.toolbar.ToolbarBinding;
import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRefreshGridBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    /**
     * listHeader is an included ShapeButtonFormBinding, not a View. Subclasses shown register includes
     * with setContainedBinding.
     */
    @NonNull
    public final ShapeButtonFormBinding listHeader;
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    public final CommonLinerRecyclerView lvRecord;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Same TextView as titleText, so setting text through either field changes one view.
     */
    public final TextView tvTotalCount;

    public FabRefreshGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab, ShapeButtonFormBinding listHeader, CommonLinerRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, RelativeLayout emptyLayout, ToolbarBinding toolbar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        // Assigned right after its source field, so both names hold the same reference once
        // construction finishes.
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.tvTotalCount = this.titleText;
    }
}
