/*
 * Holds a list screen with a FloatingActionButton, a CommonLinerRecyclerView, a SmartRefreshLayout
 * and a title text view. Three of these also get a second alias field that names the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final TextView txtTitle;
    public final TextView titleText;
    /**
     * Four views come in and seven fields result, because each alias is copied from its source
     * field.
     */
    public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.addButton = this.fabAdd;
        // lvRecord alone has no alias.
        this.lvRecord = lvRecord;
        this.smartLayout = smartLayout;
        // refreshLayout is smartLayout, and titleText is txtTitle.
        this.refreshLayout = this.smartLayout;
        this.txtTitle = txtTitle;
        this.titleText = this.txtTitle;
    }


}
