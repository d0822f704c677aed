/*
 * Abstract data binding base for a refreshable list screen: a floating button, a nested
 * ShapeButtonFormBinding bar, a CommonLinerRecyclerView, a SmartRefreshLayout, a relative
 * container and a count text view. The constructor stores its six views in eight fields, since
 * lvRecord and contentLayout reference the same objects as listView and emptyContainer.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final ShapeButtonFormBinding bottomBar;
    public final CommonLinerRecyclerView listView;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout emptyContainer;
    public final RelativeLayout contentLayout;
    public final TextView countView;

    public RefreshRecyclerBinding2(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton addButton
        , ShapeButtonFormBinding bottomBar
        , CommonLinerRecyclerView listView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout emptyContainer
        , TextView countView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.bottomBar = bottomBar;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        // Names the very container passed as emptyContainer, so toggling its visibility through
        // one name changes it for the other too.
        this.contentLayout = this.emptyContainer;
        this.countView = countView;
    }
}
