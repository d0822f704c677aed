/*
 * Holds typed references to a refreshable list screen: a FloatingActionButton, a
 * CommonLinerRecyclerView, a SmartRefreshLayout, a RelativeLayout container, a TextView and an
 * included ShapeButtonFormBinding. inBottom and lvRecord are second names for the included binding
 * and the recycler view, so eight fields hold six objects.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final ShapeButtonFormBinding includedBar;
    /**
     * Copied from includedBar, so it is the same included binding under another name.
     */
    public final ShapeButtonFormBinding inBottom;
    public final CommonLinerRecyclerView recyclerView;
    /**
     * Copied from recyclerView; both names reach one CommonLinerRecyclerView.
     */
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout container;
    public final TextView text;

    /**
     * Six arguments fill eight fields. Each alias is assigned right after its source field,
     * because it copies that field's value.
     */
    public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, ShapeButtonFormBinding includedBar, CommonLinerRecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, RelativeLayout container, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.includedBar = includedBar;
        this.inBottom = this.includedBar;
        this.recyclerView = recyclerView;
        this.lvRecord = this.recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.text = text;
    }

}
