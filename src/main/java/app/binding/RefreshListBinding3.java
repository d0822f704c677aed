package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base pairing a refresh layout with a record list, an add button and a title. All four references
 * are final and assigned only in this constructor.
 */
public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd;
    public final cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;
    public final TextView txtTitle;
    public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAdd
        , cn.albeza.lib_core.recadapter.CommonLinerRecyclerView lvRecord
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout
        , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.lvRecord = lvRecord;
        this.smartLayout = smartLayout;
        this.txtTitle = txtTitle;
    }


}
