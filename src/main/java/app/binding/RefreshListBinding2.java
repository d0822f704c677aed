/*
 * Abstract data binding base for a pull-to-refresh list screen with a floating button, a nested
 * ShapeButtonFormBinding bar, a RecyclerView and a relative container. The constructor takes five
 * views and fills nine fields from them, because four fields are second names for arguments
 * already stored.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final FloatingActionButton ivBackTop;
    public final ShapeButtonFormBinding bottomBar;
    public final ShapeButtonFormBinding includeBottom;
    public final RecyclerView listView;
    public final RecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout emptyContainer;
    public final RelativeLayout llBottomRoot;

    public RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton addButton
        , ShapeButtonFormBinding bottomBar
        , RecyclerView listView
        , SmartRefreshLayout refreshLayout
        , RelativeLayout emptyContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        // ivBackTop, includeBottom, lvRecord and llBottomRoot each reference the object in the
        // field assigned just before them, so setting a listener or visibility through either name
        // has the same effect.
        this.ivBackTop = this.addButton;
        this.bottomBar = bottomBar;
        this.includeBottom = this.bottomBar;
        this.listView = listView;
        this.lvRecord = this.listView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.llBottomRoot = this.emptyContainer;
    }
}
