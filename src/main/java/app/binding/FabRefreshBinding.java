package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of a refreshable list screen with a floating add button. All references are
 * fixed at construction.
 */
public abstract class FabRefreshBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;

    public final CommonLinerRecyclerView contentList;

    public final RelativeLayout emptyLayout;

    public final SmartRefreshLayout refreshLayout;

    public final TextView titleText;

    /**
     * This is a nested binding, not a view, so it keeps its own pending state and bindings.
     */
    public final BottomBtnBinding toolbar;

    /**
     * Arguments are matched by position; the parameter order differs from the field order below.
     */
    public FabRefreshBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addButton, BottomBtnBinding toolbar, CommonLinerRecyclerView contentList, SmartRefreshLayout refreshLayout, RelativeLayout emptyLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.contentList = contentList;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
    }
}
