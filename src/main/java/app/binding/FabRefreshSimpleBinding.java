/*
 * Holds the views of a refreshable list screen with a floating action button, an included list
 * header binding, an empty-state layout and a title; unlike the grid and list variants, it has no
 * toolbar. The constructor stores each view once. screenLayout is a second name for emptyLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FabRefreshSimpleBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    /**
     * listHeader is an included ShapeButtonFormBinding, not a View.
     */
    @NonNull
    public final ShapeButtonFormBinding listHeader;
    @NonNull
    public final CommonLinerRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    /**
     * Unannotated, but it is the same RelativeLayout as emptyLayout, so hiding one hides the
     * other.
     */
    public final RelativeLayout screenLayout;
    @NonNull
    public final TextView titleText;

    public FabRefreshSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab, ShapeButtonFormBinding listHeader, CommonLinerRecyclerView recyclerView
        , SmartRefreshLayout refreshLayout, RelativeLayout emptyLayout, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        // Set after emptyLayout so the alias copies the already-stored reference.
        this.screenLayout = this.emptyLayout;
        this.titleText = titleText;
    }
}
