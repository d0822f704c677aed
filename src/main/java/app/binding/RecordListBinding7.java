/*
 * Keeps final references to a list page's views: a drop-down, an empty-state icon, a list, a
 * refresh layout, two name texts and two included layouts. A subclass maps them and calls this
 * constructor. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores each reference.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.albeza.lib_core.recadapter.CommonLinerRecyclerView;
import cn.albeza.lib_core.view.spanner.DropDownView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Policy template list: product and policy filters, search, refreshable list and bottom button.
 */
public abstract class RecordListBinding7 extends ViewDataBinding {
    public final DropDownView dropDownView;
    public final ImageView emptyIcon;
    public final BottomBtnLayoutBinding bottomBtn;
    public final EditTextBinding footer;
    public final CommonLinerRecyclerView lvRecord;
    public final SmartRefreshLayout refreshLayout;
    public final TextView txtPolicyName;
    public final TextView txtProductName;

    /**
     * bottomBtn and footer are bindings of included layouts rather than views. A subclass
     * therefore registers them as children instead of clearing their tags, as the page bindings in
     * this package do.
     */
    public RecordListBinding7(Object bindingComponent, View root, int localFieldCount
            , DropDownView dropDownView
            , ImageView emptyIcon
            , BottomBtnLayoutBinding bottomBtn
            , EditTextBinding footer
            , CommonLinerRecyclerView lvRecord
            , SmartRefreshLayout refreshLayout
            , TextView txtPolicyName
            , TextView txtProductName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dropDownView = dropDownView;
        this.emptyIcon = emptyIcon;
        this.bottomBtn = bottomBtn;
        this.footer = footer;
        this.lvRecord = lvRecord;
        this.refreshLayout = refreshLayout;
        this.txtPolicyName = txtPolicyName;
        this.txtProductName = txtProductName;
    }
}
