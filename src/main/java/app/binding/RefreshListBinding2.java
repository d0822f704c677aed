package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * binding base for a refreshable list with a floating button, a bottom bar binding and an
 * empty-state container
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final BottomBtnBinding bottomBar;
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout emptyContainer;

    /**
     * bottomBar is a nested binding, not a view; the subclass must pass it already built
     */
    public RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton addButton
        , BottomBtnBinding bottomBar
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout emptyContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.bottomBar = bottomBar;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
    }
}
