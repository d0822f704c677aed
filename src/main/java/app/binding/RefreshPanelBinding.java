/*
 * Stores a refreshable panel's views and two nested bindings on an abstract ViewDataBinding, with
 * three fields that are second names for other fields: layoutSearch, lvRecord and
 * tvTransactionType.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshPanelBinding extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    /**
     * The toolbar field is a BottomBtnLayoutBinding and bottomButtons an EditTextBinding, so each
     * is reached through that binding's own fields.
     */
    public final app.binding.BottomBtnLayoutBinding toolbar;
    public final app.binding.EditTextBinding bottomButtons;
    public final app.binding.EditTextBinding layoutSearch;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout panelLayout;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView tvTransactionType;

    /**
     * Seven views and bindings come in; layoutSearch, lvRecord and tvTransactionType are copied
     * from bottomButtons, recyclerView and emptyText after those are set, so each pair names one
     * object.
     */
    public RefreshPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addButton
        , app.binding.BottomBtnLayoutBinding toolbar
        , app.binding.EditTextBinding bottomButtons
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout panelLayout
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.bottomButtons = bottomButtons;
        this.layoutSearch = this.bottomButtons;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.panelLayout = panelLayout;
        this.emptyText = emptyText;
        this.tvTransactionType = this.emptyText;
    }
}
